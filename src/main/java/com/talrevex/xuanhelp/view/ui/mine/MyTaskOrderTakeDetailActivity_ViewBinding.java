/*
 * The constructor looks up each required view under the source root by id. It stores each view in
 * the matching field of MyTaskOrderTakeDetailActivity. It attaches debounced click listeners that
 * call doBack and doAddress. The target and the two clickable views are kept so unbind() can clear
 * every field and detach those listeners. unbind() works only once.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

/**
 * Binds MyTaskOrderTakeDetailActivity's views and its back / address handlers; unbind() clears them.
 */
public class MyTaskOrderTakeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private MyTaskOrderTakeDetailActivity target;

  /**
   * Kept only so unbind() can remove the back button's listener.
   */
  private View viewIvBack;

  /**
   * Kept only so unbind() can remove the address view's listener.
   */
  private View viewTvAddress;

  @UiThread
  public MyTaskOrderTakeDetailActivity_ViewBinding(MyTaskOrderTakeDetailActivity target) {
    // Uses the window's decor view as the root to search, so it works on any view in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskOrderTakeDetailActivity_ViewBinding(final MyTaskOrderTakeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. Its message names both the
    // field and the handler method bound to that view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'doBack'");
    // castView checks that the found view is an ImageView before assigning it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener stops several fast taps from each calling doBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    // The field is named igvPic but is bound to the id ryl_pic, as a RecyclerView.
    target.igvPic = Utils.findRequiredViewAsType(source, R.id.ryl_pic, "field 'igvPic'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivStatePic = Utils.findRequiredViewAsType(source, R.id.iv_state_pic, "field 'ivStatePic'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // The address view is both a field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'doAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    // Debounced the same way, so a fast double tap calls doAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddress();
      }
    });
    // Each findRequiredViewAsType both finds the view and checks its type, and throws if either
    // fails.
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvPrdType = Utils.findRequiredViewAsType(source, R.id.tv_prd_type, "field 'tvPrdType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivFunction = Utils.findRequiredViewAsType(source, R.id.iv_function, "field 'ivFunction'", ImageView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.flFunction = Utils.findRequiredViewAsType(source, R.id.fl_function, "field 'flFunction'", FrameLayout.class);
    target.btnSentMsg = Utils.findRequiredViewAsType(source, R.id.btn_sent_msg, "field 'btnSentMsg'", Button.class);
    // btn01 to btn04 are bound one by one to btn_01 to btn_04.
    target.btn01 = Utils.findRequiredViewAsType(source, R.id.btn_01, "field 'btn01'", Button.class);
    target.btn02 = Utils.findRequiredViewAsType(source, R.id.btn_02, "field 'btn02'", Button.class);
    target.btn03 = Utils.findRequiredViewAsType(source, R.id.btn_03, "field 'btn03'", Button.class);
    target.btn04 = Utils.findRequiredViewAsType(source, R.id.btn_04, "field 'btn04'", Button.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.nsvDetail = Utils.findRequiredViewAsType(source, R.id.nsv_detail, "field 'nsvDetail'", NestedScrollView.class);
    // The layout root, title bar, scroll area and bottom bar are bound as plain containers.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can be cleared after this.target is set to null.
    MyTaskOrderTakeDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released before any field is nulled.
    this.target = null;

    // Nulling every field means the activity no longer holds its views after unbinding.
    target.ivBack = null;
    target.sdvPic = null;
    target.igvPic = null;
    target.tvRemark = null;
    target.ivStatePic = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvState = null;
    target.tvAddress = null;
    target.tvEndTime = null;
    target.tvPrdType = null;
    target.tvPrice = null;
    target.tvTitleName = null;
    target.ivFunction = null;
    target.btnFunction = null;
    target.flFunction = null;
    target.btnSentMsg = null;
    target.btn01 = null;
    target.btn02 = null;
    target.btn03 = null;
    target.btn04 = null;
    target.rlMain = null;
    target.rlTitle = null;
    target.nsvDetail = null;
    target.rlBottom = null;

    // The listeners capture the target, so they are removed from the views as well as being
    // dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
  }
}
