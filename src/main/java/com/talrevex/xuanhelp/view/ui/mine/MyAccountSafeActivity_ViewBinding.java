/*
 * Binds MyAccountSafeActivity's view fields under a root view and sends clicks on the password
 * row, the pay-code row and the back button to setPsd, codePay and doBack. unbind detaches all of
 * them.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class MyAccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to reject a second call.
   */
  private MyAccountSafeActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View setPsdView;
  private View codePayView;
  private View doBackView;

  @UiThread
  public MyAccountSafeActivity_ViewBinding(MyAccountSafeActivity target) {
    // Searches the activity window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountSafeActivity_ViewBinding(final MyAccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // Display-only fields, found and cast in one call; a missing id throws.
    target.ivXuanId = Utils.findRequiredViewAsType(source, R.id.iv_xuan_id, "field 'ivXuanId'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_password, "field 'rlSettingPassword' and method 'setPsd'");
    target.rlSettingPassword = Utils.castView(view, R.id.rl_setting_password, "field 'rlSettingPassword'", RelativeLayout.class);
    setPsdView = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a quick double tap from
    // starting ModifyPswActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPsd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_pay_code, "field 'rlSetPayCode' and method 'codePay'");
    target.rlSetPayCode = Utils.castView(view, R.id.rl_set_pay_code, "field 'rlSetPayCode'", RelativeLayout.class);
    codePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codePay();
      }
    });
    // The back button is not stored as a field; only its view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    doBackView = view;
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
    MyAccountSafeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivXuanId = null;
    target.tvPhoneNum = null;
    target.rlSettingPassword = null;
    target.rlSetPayCode = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity.
    setPsdView.setOnClickListener(null);
    setPsdView = null;
    codePayView.setOnClickListener(null);
    codePayView = null;
    doBackView.setOnClickListener(null);
    doBackView = null;
  }
}
