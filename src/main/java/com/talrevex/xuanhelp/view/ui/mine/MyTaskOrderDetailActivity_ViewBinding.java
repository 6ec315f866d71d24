/*
 * Connects MyTaskOrderDetailActivity's twenty-one view fields to views under a root view and wires
 * two click handlers: iv_back to doBack and tv_address to doAddress. Both clicked views are also
 * fields, so each one is found once, cast, stored and then given its listener. unbind nulls every
 * field, removes both listeners and drops the two stored views. It must run once, on the UI
 * thread, after construction.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

public class MyTaskOrderDetailActivity_ViewBinding implements Unbinder {
  private MyTaskOrderDetailActivity target;

  /**
   * Holds the iv_back view so unbind can clear its listener.
   */
  private View view2131296728;

  /**
   * Plays the same role for tv_address.
   */
  private View view2131297739;

  @UiThread
  public MyTaskOrderDetailActivity_ViewBinding(MyTaskOrderDetailActivity target) {
    // The decor view is the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskOrderDetailActivity_ViewBinding(final MyTaskOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the doBack handler. castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'doBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296728 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so doBack runs once per quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    // Each of these lookups throws IllegalStateException naming the field if its id is absent or
    // the view has a different type, so the layout must contain every one of them.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.btnSentMsg = Utils.findRequiredViewAsType(source, R.id.btn_sent_msg, "field 'btnSentMsg'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrdType = Utils.findRequiredViewAsType(source, R.id.tv_prd_type, "field 'tvPrdType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_address is handled like iv_back: the field assignment and the doAddress listener share
    // one lookup.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'doAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddress();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The field igvPic is bound to the id ryl_pic; the name and the id differ, so search by the id
    // when changing the layout.
    target.igvPic = Utils.findRequiredViewAsType(source, R.id.ryl_pic, "field 'igvPic'", RecyclerView.class);
    target.btn01 = Utils.findRequiredViewAsType(source, R.id.btn_01, "field 'btn01'", Button.class);
    target.btn02 = Utils.findRequiredViewAsType(source, R.id.btn_02, "field 'btn02'", Button.class);
    target.btn03 = Utils.findRequiredViewAsType(source, R.id.btn_03, "field 'btn03'", Button.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.nsvDetail = Utils.findRequiredViewAsType(source, R.id.nsv_detail, "field 'nsvDetail'", NestedScrollView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivStatePic = Utils.findRequiredViewAsType(source, R.id.iv_state_pic, "field 'ivStatePic'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskOrderDetailActivity target = this.target;
    // A null target means unbind already ran, and the exception stops a second pass from touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.rlTitle = null;
    target.sdvPic = null;
    target.btnSentMsg = null;
    target.tvName = null;
    target.tvPrdType = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvRemark = null;
    target.igvPic = null;
    target.btn01 = null;
    target.btn02 = null;
    target.btn03 = null;
    target.rlBottom = null;
    target.nsvDetail = null;
    target.tvState = null;
    target.ivStatePic = null;
    target.rlMain = null;
    target.tvEndTime = null;

    // Removing the listeners means the stored views no longer reference the activity through the
    // anonymous classes.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
  }
}
