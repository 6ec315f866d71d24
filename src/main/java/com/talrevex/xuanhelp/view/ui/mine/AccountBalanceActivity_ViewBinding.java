/*
 * Binds AccountBalanceActivity's four view fields and four click handlers to views looked up by
 * id, and clears them again in unbind. btn_charge is both a field and a click target, so one
 * lookup serves both. iv_back, btn_withdraw and btn_function are only click targets; they are kept
 * only so their listeners can be removed. Each lookup throws if the id is absent or the view has
 * the wrong type.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  private View btnChargeView;

  private View ivBackView;

  private View btnWithdrawView;

  private View btnFunctionView;

  @UiThread
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.tvIconTag = Utils.findRequiredViewAsType(source, R.id.tv_icon_tag, "field 'tvIconTag'", TextView.class);
    target.tvLeftMoney = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'tvLeftMoney'", TextView.class);
    // The description names both uses, so an error for a missing view reports the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'doCharge'");
    // castView checks that the found view is a Button before assigning it.
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", Button.class);
    btnChargeView = view;
    // Repeated taps before the debounce resets call doCharge only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCharge();
      }
    });
    // iv_back has no field, so the view is kept only in ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'doWithDraw'");
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doWithDraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_function, "method 'doFunction'");
    btnFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFunction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.tvTitle = null;
    target.tvIconTag = null;
    target.tvLeftMoney = null;
    target.btnCharge = null;

    // Each listener is cleared before its view reference is dropped; this removes the anonymous
    // classes' hold on the activity.
    btnChargeView.setOnClickListener(null);
    btnChargeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnFunctionView.setOnClickListener(null);
    btnFunctionView = null;
  }
}
