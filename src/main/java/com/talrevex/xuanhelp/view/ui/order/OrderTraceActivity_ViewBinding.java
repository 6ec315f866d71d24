/*
 * Connects OrderTraceActivity to its layout. The constructor finds each bound view by id, checks
 * its type, stores it in the activity and makes the back icon call doBack through a debouncing
 * click listener. unbind nulls every stored view and detaches that listener, and it throws if
 * called a second time.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class OrderTraceActivity_ViewBinding implements Unbinder {
  private OrderTraceActivity target;

  private View ivBackView;

  @UiThread
  public OrderTraceActivity_ViewBinding(OrderTraceActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTraceActivity_ViewBinding(final OrderTraceActivity target, View source) {
    this.target = target;

    View view;
    target.lvStatusMessage = Utils.findRequiredViewAsType(source, R.id.lv_status_message, "field 'lvStatusMessage'", RecyclerView.class);
    // vLine is declared as a plain View, so it is fetched without a type check.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_delivery_num, "field 'tvDeliveryNum'", TextView.class);
    target.tvDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.tv_delivery_company, "field 'tvDeliveryCompany'", TextView.class);
    target.tvDeliveryCreaterTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_creater_time, "field 'tvDeliveryCreaterTime'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // The quoted string names the bound method in the error thrown if the back icon is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
    // Debouncing drops clicks that follow one just handled, so rapid taps finish the activity only
    // once.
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
    OrderTraceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvStatusMessage = null;
    target.vLine = null;
    target.tvStatus = null;
    target.tvDeliveryNum = null;
    target.tvDeliveryCompany = null;
    target.tvDeliveryCreaterTime = null;
    target.llShow = null;
    target.tvReason = null;

    // ivBackView is kept only so this listener can be removed; until it is, the listener still
    // references the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
