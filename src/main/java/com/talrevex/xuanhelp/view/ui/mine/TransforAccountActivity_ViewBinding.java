/*
 * Wires TransforAccountActivity's layout views to its fields and to its btnCharg and doBack click
 * methods, then undoes this in unbind. The one-argument constructor binds against the activity's
 * decor view. The two-argument one looks up each required id in source, casts it to the field's
 * type, and keeps the two clickable views so their listeners can be removed later. unbind nulls
 * every bound field and both listeners, and may run only once.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

public class TransforAccountActivity_ViewBinding implements Unbinder {
  private TransforAccountActivity target;

  /**
   * Charge button, held so unbind can clear its listener.
   */
  private View view7f09006b;

  private View view7f0901d8;

  @UiThread
  public TransforAccountActivity_ViewBinding(TransforAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransforAccountActivity_ViewBinding(final TransforAccountActivity target, View source) {
    this.target = target;

    View view;
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvnMoney = Utils.findRequiredViewAsType(source, R.id.tvn_money, "field 'tvnMoney'", EditText.class);
    target.tvLeftMoney = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'tvLeftMoney'", TextView.class);
    target.llTakeAll = Utils.findRequiredViewAsType(source, R.id.ll_take_all, "field 'llTakeAll'", LinearLayout.class);
    // The charge view is looked up once and serves both as the btnCharge field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'btnCharg'");
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", Button.class);
    view7f09006b = view;
    // The debouncing listener lets rapid repeat taps reach btnCharg only once per debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCharg();
      }
    });
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view7f0901d8 = view;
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
    TransforAccountActivity target = this.target;
    // target is cleared before the views, so a second unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPic = null;
    target.tvName = null;
    target.ivTag = null;
    target.tvnMoney = null;
    target.tvLeftMoney = null;
    target.llTakeAll = null;
    target.btnCharge = null;
    target.cvView = null;
    target.llMain = null;

    // Listeners are removed as well, so the retained views no longer point back at the activity.
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
  }
}
