/*
 * Binds ShoppingRealNameActivity's eight view fields and its two click handlers to views found
 * under a root view, and releases them in unbind. The one-argument constructor uses the window's
 * decor view as that root. Each handler view is kept in a field so that unbind can detach its
 * listener. Calling unbind twice throws.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class ShoppingRealNameActivity_ViewBinding implements Unbinder {
  private ShoppingRealNameActivity target;

  private View viewSent;

  private View viewBack;

  @UiThread
  public ShoppingRealNameActivity_ViewBinding(ShoppingRealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingRealNameActivity_ViewBinding(final ShoppingRealNameActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.etnName = Utils.findRequiredViewAsType(source, R.id.etn_name, "field 'etnName'", EditText.class);
    target.tvnPassword = Utils.findRequiredViewAsType(source, R.id.tvn_password, "field 'tvnPassword'", EditText.class);
    // btn_sent is both a field and a click target, so it is looked up once as a plain View and
    // then cast to Button. castView throws if the type differs.
    view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'btnSent'");
    target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
    // Kept so unbind can remove the listener.
    viewSent = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSent();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.ivSucc = Utils.findRequiredViewAsType(source, R.id.iv_succ, "field 'ivSucc'", ImageView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingRealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind hits the exception above.
    this.target = null;

    target.etnName = null;
    target.tvnPassword = null;
    target.btnSent = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.llTag = null;
    target.ivSucc = null;
    target.tvReason = null;

    // The anonymous listeners capture the activity, so they are detached from the kept views and
    // do not hold it after unbinding.
    viewSent.setOnClickListener(null);
    viewSent = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
