/*
 * Fills the view fields of ProgressCheckActivity from a root view and attaches debounced click
 * listeners for accept, refuse and back. Each listener calls the matching activity method. The
 * clickable views are kept so unbind can remove their listeners. unbind nulls every field and
 * listener once; a second call throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class ProgressCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses that null to reject a second call.
   */
  private ProgressCheckActivity target;

  /**
   * Kept for listener removal; backView is the only reference to iv_back because the activity has
   * no field for it.
   */
  private View acceptView;
  private View refuseView;
  private View backView;

  @UiThread
  public ProgressCheckActivity_ViewBinding(ProgressCheckActivity target) {
    // Uses the decor view so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressCheckActivity_ViewBinding(final ProgressCheckActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails naming the quoted field if the id is missing or its view is not of the
    // requested type.
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TitleView.class);
    target.tvRefundState = Utils.findRequiredViewAsType(source, R.id.tv_refund_state, "field 'tvRefundState'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvRefundWay = Utils.findRequiredViewAsType(source, R.id.tv_refund_way, "field 'tvRefundWay'", TextView.class);
    target.tvDeliveryReturn = Utils.findRequiredViewAsType(source, R.id.tv_delivery_return, "field 'tvDeliveryReturn'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", ScrollView.class);
    // The accept view is looked up once and cast to Button, then it both fills the field and gets
    // a listener.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'doAccept'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
    acceptView = view;
    // Debouncing drops repeat taps until a posted re-enable runs, so one tap sends one reply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'doRefuse'");
    // Cast to TextView, so any TextView subclass with this id, including a Button, is accepted.
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRefuse();
      }
    });
    // Back is bound only to a method, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    backView = view;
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
    ProgressCheckActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.tvView = null;
    target.tvRefundState = null;
    target.tvProductPrice = null;
    target.tvRefundWay = null;
    target.tvDeliveryReturn = null;
    target.tvServiceType = null;
    target.tvProductNum = null;
    target.tvProductDesc = null;
    target.tvFeedback = null;
    target.llShow = null;
    target.svScroll = null;
    target.btnAccept = null;
    target.btnRefuse = null;

    // Listeners capture the target, so they are detached before the views are dropped.
    acceptView.setOnClickListener(null);
    acceptView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
