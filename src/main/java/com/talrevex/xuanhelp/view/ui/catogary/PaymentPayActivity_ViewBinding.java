/*
 * Looks up the payment screen's views by id, stores them on the activity and installs debounced
 * click listeners for the pay button and back icon. The listener views are kept here so unbind can
 * detach them after clearing the activity's fields.
 */
package com.talrevex.xuanhelp.view.ui.catogary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

/**
 * Binds PaymentPayActivity's views and its back / pay handlers; unbind() clears them.
 */
public class PaymentPayActivity_ViewBinding implements Unbinder {
  private PaymentPayActivity target;

  /**
   * The back icon has no field on the activity; this reference exists only so unbind can remove
   * its listener.
   */
  private View viewIvBack;

  private View viewBtnPayOrNot;

  @UiThread
  public PaymentPayActivity_ViewBinding(PaymentPayActivity target) {
    // The decor view is the lookup root, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPayActivity_ViewBinding(final PaymentPayActivity target, View source) {
    this.target = target;

    View view;
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // One lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_or_not, "field 'btnPayOrNot' and method 'doCharge'");
    target.btnPayOrNot = Utils.castView(view, R.id.btn_pay_or_not, "field 'btnPayOrNot'", Button.class);
    viewBtnPayOrNot = view;
    // Debounced: a click that follows right after another is dropped, so a double tap starts
    // doCharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    viewIvBack = view;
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
    PaymentPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.btnPayOrNot = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnPayOrNot.setOnClickListener(null);
    viewBtnPayOrNot = null;
  }
}
