/*
 * Connects OrderDeliveryActivity to its layout. The constructor finds each required view under a
 * root view and assigns it to the activity's fields. It routes clicks on five views to doDelivery,
 * doDelievryNo, doBottom, doExpressList and doBack through debounced listeners. unbind undoes both
 * and may be called only once.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

@SuppressWarnings("all")
public class OrderDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private OrderDeliveryActivity target;

  /**
   * Views that carry listeners. They are kept only so unbind can remove each listener.
   */
  private View llDeliveryClick;

  private View llDeliveryNoClick;

  private View rlBottomClick;

  private View rlExpressCompanyChoiceClick;

  private View ivBackClick;

  @UiThread
  public OrderDeliveryActivity_ViewBinding(OrderDeliveryActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDeliveryActivity_ViewBinding(final OrderDeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.rlvPrd = Utils.findRequiredViewAsType(source, R.id.rlv_prd, "field 'rlvPrd'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'doDelivery'");
    target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    llDeliveryClick = view;
    // Debounced: while one debounced click is being handled, clicks on any such view are dropped
    // until a reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDelivery();
      }
    });
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery_no, "field 'llDeliveryNo' and method 'doDelievryNo'");
    target.llDeliveryNo = Utils.castView(view, R.id.ll_delivery_no, "field 'llDeliveryNo'", LinearLayout.class);
    llDeliveryNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDelievryNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'doBottom'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", Button.class);
    rlBottomClick = view;
    // Because of the debounce, a fast double tap on the submit button calls doBottom once rather
    // than committing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBottom();
      }
    });
    target.llDetailDelivery = Utils.findRequiredViewAsType(source, R.id.ll_detail_delivery, "field 'llDetailDelivery'", LinearLayout.class);
    target.etnNumber = Utils.findRequiredViewAsType(source, R.id.etn_number, "field 'etnNumber'", EditText.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_express_company_choice, "field 'rlExpressCompanyChoice' and method 'doExpressList'");
    target.rlExpressCompanyChoice = Utils.castView(view, R.id.rl_express_company_choice, "field 'rlExpressCompanyChoice'", RelativeLayout.class);
    rlExpressCompanyChoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doExpressList();
      }
    });
    // iv_back has no field in the activity, so only its view is kept here, for removing the
    // listener.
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
   * After this call the activity's view fields are null, so the activity must not use its views
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvPrd = null;
    target.tvTitle = null;
    target.llLocation = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlUser = null;
    target.address = null;
    target.ivRight = null;
    target.rlAddress = null;
    target.ivYes = null;
    target.llDelivery = null;
    target.ivNo = null;
    target.llDeliveryNo = null;
    target.rlBottom = null;
    target.llDetailDelivery = null;
    target.etnNumber = null;
    target.tvExpressName = null;
    target.ivArrow = null;
    target.rlExpressCompanyChoice = null;

    // Removing the listeners drops the references to the activity that they captured.
    llDeliveryClick.setOnClickListener(null);
    llDeliveryClick = null;
    llDeliveryNoClick.setOnClickListener(null);
    llDeliveryNoClick = null;
    rlBottomClick.setOnClickListener(null);
    rlBottomClick = null;
    rlExpressCompanyChoiceClick.setOnClickListener(null);
    rlExpressCompanyChoiceClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
