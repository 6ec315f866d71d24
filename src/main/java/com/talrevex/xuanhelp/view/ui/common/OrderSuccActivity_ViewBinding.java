/*
 * Connects OrderSuccActivity's views and click handlers to its layout, and later disconnects them.
 * The constructor fills the six view fields from a source view and wires debounced listeners that
 * call doBackLink, doCheckOrder and doBack. The three clicked views are kept here because unbind
 * needs them to drop the listeners after clearing the activity's fields. unbind may run once only.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class OrderSuccActivity_ViewBinding implements Unbinder {
  private OrderSuccActivity target;

  /**
   * References to the back text, the check-order text and the back icon, held only for listener
   * removal in unbind.
   */
  private View view2131297747;

  private View view2131297756;

  private View view2131296728;

  @UiThread
  public OrderSuccActivity_ViewBinding(OrderSuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccActivity_ViewBinding(final OrderSuccActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes the lookup throw; the quoted string identifies the
    // field in that message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'doBackLink'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBackLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder' and method 'doCheckOrder'");
    target.tvCheckOrder = Utils.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'", TextView.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doCheckOrder();
      }
    });
    // The back icon has no field on the activity, only a click handler, so it is looked up without
    // a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvReturn = null;
    target.tvBack = null;
    target.tvCheckOrder = null;

    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
