/*
 * Connects a MyStoreOrderManagerActivity to its layout. The constructor looks up each required
 * view under a root view, stores it in the activity's fields, and attaches debounced click
 * listeners that call the activity's handler methods. unbind later clears those fields and
 * listeners. The private click fields keep each view that got a listener, so unbind can detach it.
 * Construction must come after the layout is in place, and unbind may run only once per instance;
 * a second call throws.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.talrevex.xuanhelp.R;

@SuppressWarnings("all")
public class MyStoreOrderManagerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private MyStoreOrderManagerActivity target;

  /**
   * Views that carry click listeners. They are kept only so unbind can remove each listener.
   */
  private View rlDoingClick;

  private View rlCompleteClick;

  private View rlCancelClick;

  /**
   * iv_back has no matching field on the activity, so this is the only reference this class keeps
   * to it.
   */
  private View ivBackClick;

  private View llDeliveryClick;

  private View llWaitPayClick;

  private View llSentClick;

  private View llRefundClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  @UiThread
  public MyStoreOrderManagerActivity_ViewBinding(MyStoreOrderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, makes Utils throw with
   * the quoted field or method description in the message. A layout change therefore fails at bind
   * time rather than as a later null.
   */
  @UiThread
  public MyStoreOrderManagerActivity_ViewBinding(final MyStoreOrderManagerActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is first cast into the activity's field, then given a
    // listener and remembered for unbind.
    View view;
    target.tvDoing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tvDoing'", TextView.class);
    target.ivDoing = Utils.findRequiredViewAsType(source, R.id.iv_doing, "field 'ivDoing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_doing, "field 'rlDoing' and method 'doDoing'");
    target.rlDoing = Utils.castView(view, R.id.rl_doing, "field 'rlDoing'", RelativeLayout.class);
    rlDoingClick = view;
    // DebouncingOnClickListener drops clicks on any debounced view until its reset runs on a later
    // main-thread post, so a quick double tap calls doDoing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so it keeps the activity reachable until unbind removes
        // it.
        target.doDoing();
      }
    });
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_complete, "field 'rlComplete' and method 'doComplete'");
    target.rlComplete = Utils.castView(view, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
    rlCompleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doComplete();
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'doCancel'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCancel();
      }
    });
    // These views have no click handler; they are only looked up and cast into the activity's
    // fields.
    target.llShowStatus = Utils.findRequiredViewAsType(source, R.id.ll_show_status, "field 'llShowStatus'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.ssvScroll = Utils.findRequiredViewAsType(source, R.id.ssv_scroll, "field 'ssvScroll'", StickyScrollView.class);
    target.llOthers = Utils.findRequiredViewAsType(source, R.id.ll_others, "field 'llOthers'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.tvCountDelivery = Utils.findRequiredViewAsType(source, R.id.tv_count_delivery, "field 'tvCountDelivery'", TextView.class);
    target.tvNameDelivery = Utils.findRequiredViewAsType(source, R.id.tv_name_delivery, "field 'tvNameDelivery'", TextView.class);
    target.tvCountWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_count_wait_pay, "field 'tvCountWaitPay'", TextView.class);
    target.tvNameWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_name_wait_pay, "field 'tvNameWaitPay'", TextView.class);
    target.tvCountSent = Utils.findRequiredViewAsType(source, R.id.tv_count_sent, "field 'tvCountSent'", TextView.class);
    target.tvNameSent = Utils.findRequiredViewAsType(source, R.id.tv_name_sent, "field 'tvNameSent'", TextView.class);
    target.tvCountFund = Utils.findRequiredViewAsType(source, R.id.tv_count_fund, "field 'tvCountFund'", TextView.class);
    target.tvNameFund = Utils.findRequiredViewAsType(source, R.id.tv_name_fund, "field 'tvNameFund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'doDelivery'");
    target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    llDeliveryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDelivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_pay, "field 'llWaitPay' and method 'doWaitPay'");
    target.llWaitPay = Utils.castView(view, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
    llWaitPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doWaitPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sent, "field 'llSent' and method 'doSent'");
    target.llSent = Utils.castView(view, R.id.ll_sent, "field 'llSent'", LinearLayout.class);
    llSentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSent();
      }
    });
    // The llRefund row's listener calls doFund, so a rename on either side must be matched here.
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'llRefund' and method 'doFund'");
    target.llRefund = Utils.castView(view, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    llRefundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFund();
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // iv_back is bound only for its click, so the description names just the method and nothing is
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  /**
   * Reads target first, then clears it. This order makes a second call throw instead of nulling an
   * already-released activity. Afterwards, every view field of the activity is null, so the
   * activity must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyStoreOrderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDoing = null;
    target.ivDoing = null;
    target.rlDoing = null;
    target.tvComplete = null;
    target.ivComplete = null;
    target.rlComplete = null;
    target.tvCancel = null;
    target.ivCancel = null;
    target.rlCancel = null;
    target.llShowStatus = null;
    target.llShow = null;
    target.ssvScroll = null;
    target.llOthers = null;
    target.rlvList = null;
    target.tvCountDelivery = null;
    target.tvNameDelivery = null;
    target.tvCountWaitPay = null;
    target.tvNameWaitPay = null;
    target.tvCountSent = null;
    target.tvNameSent = null;
    target.tvCountFund = null;
    target.tvNameFund = null;
    target.llDelivery = null;
    target.llWaitPay = null;
    target.llSent = null;
    target.llRefund = null;
    target.tvEmpty = null;

    // Each listener is detached before its reference is dropped; otherwise the views would still
    // hold listeners that capture the old activity.
    rlDoingClick.setOnClickListener(null);
    rlDoingClick = null;
    rlCompleteClick.setOnClickListener(null);
    rlCompleteClick = null;
    rlCancelClick.setOnClickListener(null);
    rlCancelClick = null;
    llDeliveryClick.setOnClickListener(null);
    llDeliveryClick = null;
    llWaitPayClick.setOnClickListener(null);
    llWaitPayClick = null;
    llSentClick.setOnClickListener(null);
    llSentClick = null;
    llRefundClick.setOnClickListener(null);
    llRefundClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
