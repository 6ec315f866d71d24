/*
 * Connects IMFriendApplyActivity's fields to the views under a root view, which is the window's
 * decor view for the one-argument constructor. btn_apply is looked up once, stored as btnApply and
 * wired through a debouncing listener to doApply. unbind clears the fields and that listener, and
 * a second call throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class IMFriendApplyActivity_ViewBinding implements Unbinder {
  private IMFriendApplyActivity target;

  /**
   * Kept so that unbind can remove the apply button's click listener.
   */
  private View view2131296357;

  @UiThread
  public IMFriendApplyActivity_ViewBinding(IMFriendApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMFriendApplyActivity_ViewBinding(final IMFriendApplyActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // btn_apply is both the btnApply field and the click target for doApply, so it is found once
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'doApply'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doApply();
      }
    });
    // Missing or wrongly typed views fail the lookup, so the layout must contain et_number,
    // btn_apply and et_msg.
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMFriendApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind detectable by the check above.
    this.target = null;

    target.etNumber = null;
    target.btnApply = null;
    target.etMsg = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
