/*
 * Connects a MyStoreOrderDetailActivity to its layout views. Each annotated field is looked up by
 * id and cast to its declared type, using ButterKnife helpers that throw when a required view is
 * missing or has the wrong type. Four views also get click listeners that forward to the
 * activity's handler methods. Those views are kept so that unbind can detach the listeners, as
 * well as null every field and the target.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class MyStoreOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled; unbind nulls it and uses it to detect a second unbind.
   */
  private MyStoreOrderDetailActivity target;

  /**
   * The four click views are kept only so that unbind can remove their listeners.
   */
  private View clickBtnConnect;

  private View clickTvOrder;

  private View clickTvModifyPrice;

  private View clickIvBack;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window.
   */
  @UiThread
  public MyStoreOrderDetailActivity_ViewBinding(MyStoreOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreOrderDetailActivity_ViewBinding(final MyStoreOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the lookup happens
    // once per id.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.ivHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'ivHeadPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'doConnect'");
    target.btnConnect = Utils.castView(view, R.id.btn_connect, "field 'btnConnect'", Button.class);
    clickBtnConnect = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding the tap to
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConnect();
      }
    });
    target.btnRemark = Utils.findRequiredViewAsType(source, R.id.btn_remark, "field 'btnRemark'", Button.class);
    target.rlvPrd = Utils.findRequiredViewAsType(source, R.id.rlv_prd, "field 'rlvPrd'", RecyclerView.class);
    target.tvPrdPrice = Utils.findRequiredViewAsType(source, R.id.tv_prd_price, "field 'tvPrdPrice'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'doOrder'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    clickTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOrder();
      }
    });
    // The price adjuster gets its click listener here even though the activity later hides it for
    // statuses 2 to 6.
    view = Utils.findRequiredView(source, R.id.tv_modify_price, "field 'tvModifyPrice' and method 'doModifyPrice'");
    target.tvModifyPrice = Utils.castView(view, R.id.tv_modify_price, "field 'tvModifyPrice'", TextView.class);
    clickTvModifyPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doModifyPrice();
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.sdvPrdPic = Utils.findRequiredViewAsType(source, R.id.sdv_prd_pic, "field 'sdvPrdPic'", SimpleDraweeView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderAccount = Utils.findRequiredViewAsType(source, R.id.tv_order_account, "field 'tvOrderAccount'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderCame = Utils.findRequiredViewAsType(source, R.id.tv_order_came, "field 'tvOrderCame'", TextView.class);
    target.tvDiffPrice = Utils.findRequiredViewAsType(source, R.id.tv_diff_price, "field 'tvDiffPrice'", TextView.class);
    target.rlDiffPrice = Utils.findRequiredViewAsType(source, R.id.rl_diff_price, "field 'rlDiffPrice'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.tvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'tvRemarkContent'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    // The back arrow has a handler but no field, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    clickIvBack = view;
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
    MyStoreOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a call that fails partway still counts as
    // unbound.
    this.target = null;

    target.tvTitle = null;
    target.ivHeadPic = null;
    target.tvName = null;
    target.btnConnect = null;
    target.btnRemark = null;
    target.rlvPrd = null;
    target.tvPrdPrice = null;
    target.tvFee = null;
    target.tvIncome = null;
    target.tvOrder = null;
    target.tvModifyPrice = null;
    target.rlBottom = null;
    target.sdvPrdPic = null;
    target.tvOrderNum = null;
    target.tvOrderAccount = null;
    target.tvOrderCreateTime = null;
    target.tvOrderCame = null;
    target.tvDiffPrice = null;
    target.rlDiffPrice = null;
    target.tvAddress = null;
    target.llWuliu = null;
    target.llMain = null;
    target.llShow = null;
    target.tvRemarkContent = null;
    target.llRemark = null;

    // Listeners are detached so the views no longer reference the activity through these
    // callbacks.
    clickBtnConnect.setOnClickListener(null);
    clickBtnConnect = null;
    clickTvOrder.setOnClickListener(null);
    clickTvOrder = null;
    clickTvModifyPrice.setOnClickListener(null);
    clickTvModifyPrice = null;
    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
  }
}
