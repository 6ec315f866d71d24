/*
 * Connects OrderModifyPriceActivity to its layout. The constructor looks up every bound view by
 * id, checks it against the field's type and stores it in the activity, then attaches a click
 * listener to the back icon that calls doBack. unbind reverses this by nulling each field and
 * detaching the listener, and it can run only once.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class OrderModifyPriceActivity_ViewBinding implements Unbinder {
  private OrderModifyPriceActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on it.
   */
  private View ivBackView;

  @UiThread
  public OrderModifyPriceActivity_ViewBinding(OrderModifyPriceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderModifyPriceActivity_ViewBinding(final OrderModifyPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type. The quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.tvHuokuan = Utils.findRequiredViewAsType(source, R.id.tv_huokuan, "field 'tvHuokuan'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvYuan02 = Utils.findRequiredViewAsType(source, R.id.tv_yuan_02, "field 'tvYuan02'", TextView.class);
    target.etnPrice = Utils.findRequiredViewAsType(source, R.id.etn_price, "field 'etnPrice'", EditText.class);
    target.etnFee = Utils.findRequiredViewAsType(source, R.id.etn_fee, "field 'etnFee'", EditText.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // double tap calls doBack once.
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
    OrderModifyPriceActivity target = this.target;
    // Because target is cleared just below, a second call to unbind fails with this exception
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHuokuan = null;
    target.tvYuan = null;
    target.tvYunfei = null;
    target.tvYuan02 = null;
    target.etnPrice = null;
    target.etnFee = null;
    target.tvTotalPrice = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
