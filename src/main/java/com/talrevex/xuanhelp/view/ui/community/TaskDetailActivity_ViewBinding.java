/*
 * Connects TaskDetailActivity's fields and click handlers to the views in its layout, and
 * disconnects them in unbind. The constructor finds each required view by id, assigns it to the
 * matching activity field and casts it to that field's type. Clickable views get a
 * DebouncingOnClickListener that forwards the click to a handler method. Those views are also kept
 * in this object so that unbind can remove their listeners. Both sdv_pic and tv_name call
 * doPersonal.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  private View sdvPicView;

  private View btnSentMsgView;

  private View btnSentView;

  private View tvNameView;

  private View ivBackView;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic' and method 'doPersonal'");
    target.sdvPic = Utils.castView(view, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    sdvPicView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks into one call to
    // doPersonal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPersonal();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sent_msg, "field 'btnSentMsg' and method 'doSentMsg'");
    target.btnSentMsg = Utils.castView(view, R.id.btn_sent_msg, "field 'btnSentMsg'", Button.class);
    btnSentMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSentMsg();
      }
    });
    // Views without a click handler are found and cast in one step, and no separate reference to
    // them is kept here.
    target.tvPrdType = Utils.findRequiredViewAsType(source, R.id.tv_prd_type, "field 'tvPrdType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.igvPic = Utils.findRequiredViewAsType(source, R.id.ryl_pic, "field 'igvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'doSent'");
    target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
    btnSentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'doPersonal'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPersonal();
      }
    });
    target.nsvDetail = Utils.findRequiredViewAsType(source, R.id.nsv_detail, "field 'nsvDetail'", NestedScrollView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    // The back icon is bound only for its click handler, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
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
    TaskDetailActivity target = this.target;
    // A second call to unbind throws this exception, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call hits the check above.
    this.target = null;

    target.sdvPic = null;
    target.btnSentMsg = null;
    target.tvPrdType = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvRemark = null;
    target.igvPic = null;
    target.btnSent = null;
    target.tvName = null;
    target.nsvDetail = null;
    target.llMain = null;
    target.tvEndTime = null;
    target.tvTitle = null;

    // Removing the listeners ends the references the views hold, through the anonymous listeners,
    // back to the activity.
    sdvPicView.setOnClickListener(null);
    sdvPicView = null;
    btnSentMsgView.setOnClickListener(null);
    btnSentMsgView = null;
    btnSentView.setOnClickListener(null);
    btnSentView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
