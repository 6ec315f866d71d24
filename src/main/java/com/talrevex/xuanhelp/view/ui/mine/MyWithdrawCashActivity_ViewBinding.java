/*
 * Connects MyWithdrawCashActivity to its layout by looking up each bound view from a root view and
 * storing it in the matching activity field. Four views get debounced click listeners that call
 * the activity's handler methods. Those views are also kept here so unbind can detach them. unbind
 * reverses all of this exactly once; a second call throws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class MyWithdrawCashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyWithdrawCashActivity target;

  /**
   * Views that carry listeners; iv_back and ll_take_all have no field on the activity, so these
   * references are the only way unbind can reach them.
   */
  private View btnChargeView;
  private View rlChangeChannelView;
  private View backView;
  private View takeAllView;

  @UiThread
  public MyWithdrawCashActivity_ViewBinding(MyWithdrawCashActivity target) {
    // The window's decor view is the search root, so every view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWithdrawCashActivity_ViewBinding(final MyWithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvnMoney = Utils.findRequiredViewAsType(source, R.id.tvn_money, "field 'tvnMoney'", EditText.class);
    // Found once, then cast, because this single view both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'btnCharge'");
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", Button.class);
    btnChargeView = view;
    // A debouncing listener ignores taps until a posted re-enable runs, so a quick double tap
    // cannot submit the withdrawal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCharge();
      }
    });
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_channel, "field 'rlChangeChannel' and method 'doChannelChange'");
    target.rlChangeChannel = Utils.castView(view, R.id.rl_change_channel, "field 'rlChangeChannel'", RelativeLayout.class);
    rlChangeChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChannelChange();
      }
    });
    target.tvLeftMoney = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'tvLeftMoney'", TextView.class);
    // Back has no field, only a handler, so the view is kept just for the listener and its later
    // removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_all, "method 'doAll'");
    takeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWithdrawCashActivity target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views alive after unbind.
    target.tvTitle = null;
    target.ivTag = null;
    target.tvnMoney = null;
    target.btnCharge = null;
    target.cvView = null;
    target.llMain = null;
    target.tvAccount = null;
    target.rlChangeChannel = null;
    target.tvLeftMoney = null;

    // Listeners hold the target, so each is detached and its view released, and the views no
    // longer keep the activity reachable.
    btnChargeView.setOnClickListener(null);
    btnChargeView = null;
    rlChangeChannelView.setOnClickListener(null);
    rlChangeChannelView = null;
    backView.setOnClickListener(null);
    backView = null;
    takeAllView.setOnClickListener(null);
    takeAllView = null;
  }
}
