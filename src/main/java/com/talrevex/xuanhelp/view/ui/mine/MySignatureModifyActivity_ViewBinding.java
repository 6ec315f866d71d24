/*
 * Connects MySignatureModifyActivity's etnName and tvTitle to views under a root view, and makes
 * iv_back call doBack through a debouncing listener. unbind, which works only once, clears both
 * fields, detaches that listener and drops the stored view.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class MySignatureModifyActivity_ViewBinding implements Unbinder {
  private MySignatureModifyActivity target;

  private View view2131296728;

  @UiThread
  public MySignatureModifyActivity_ViewBinding(MySignatureModifyActivity target) {
    // The decor view serves as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignatureModifyActivity_ViewBinding(final MySignatureModifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.etnName = Utils.findRequiredViewAsType(source, R.id.etn_name, "field 'etnName'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    // iv_back has no field of its own; view2131296728 is the only reference to it, kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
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
    MySignatureModifyActivity target = this.target;
    // Since target is set to null just below, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etnName = null;
    target.tvTitle = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
