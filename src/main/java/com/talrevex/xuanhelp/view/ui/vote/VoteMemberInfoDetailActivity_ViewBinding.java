/*
 * Binds VoteMemberInfoDetailActivity's views and clicks in the ButterKnife Unbinder pattern. The
 * constructor looks up each required view by id and assigns seventeen activity fields. It also
 * hooks debounced clicks on the refuse, pass and back views to dorefuse, doPass and doBack. Those
 * three views are kept in fields so unbind can clear their listeners after nulling the activity's
 * fields, and a second unbind throws.
 */
package com.talrevex.xuanhelp.view.ui.vote;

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

public class VoteMemberInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the bindings as already cleared.
   */
  private VoteMemberInfoDetailActivity target;

  /**
   * Holds the refuse button so unbind can remove its listener, and the next two fields do the same
   * for pass and back.
   */
  private View view2131296388;

  private View view2131296381;

  private View view2131296728;

  @UiThread
  public VoteMemberInfoDetailActivity_ViewBinding(VoteMemberInfoDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteMemberInfoDetailActivity_ViewBinding(final VoteMemberInfoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that message.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.etnName = Utils.findRequiredViewAsType(source, R.id.etn_name, "field 'etnName'", EditText.class);
    target.etnPhone = Utils.findRequiredViewAsType(source, R.id.etn_phone, "field 'etnPhone'", EditText.class);
    target.tvTagIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_tag_introduce, "field 'tvTagIntroduce'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.ivDeadline = Utils.findRequiredViewAsType(source, R.id.iv_deadline, "field 'ivDeadline'", ImageView.class);
    target.rlDeadline = Utils.findRequiredViewAsType(source, R.id.rl_deadline, "field 'rlDeadline'", RelativeLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    // The refuse view is looked up once and used both as the btnRefuse field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'dorefuse'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    view2131296388 = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dorefuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'doPass'");
    target.btnPass = Utils.castView(view, R.id.btn_pass, "field 'btnPass'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPass();
      }
    });
    target.llShowBottom = Utils.findRequiredViewAsType(source, R.id.ll_show_bottom, "field 'llShowBottom'", LinearLayout.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'tvReasonDetail'", TextView.class);
    target.rlRefuseReason = Utils.findRequiredViewAsType(source, R.id.rl_refuse_reason, "field 'rlRefuseReason'", RelativeLayout.class);
    // Back has no field in the activity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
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
    VoteMemberInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind fails at the check above.
    this.target = null;

    target.tvTag = null;
    target.recyclerView = null;
    target.llMain = null;
    target.etnName = null;
    target.etnPhone = null;
    target.tvTagIntroduce = null;
    target.tvIntroduce = null;
    target.ivDeadline = null;
    target.rlDeadline = null;
    target.llHeader = null;
    target.llShow = null;
    target.btnRefuse = null;
    target.btnPass = null;
    target.llShowBottom = null;
    target.tvRefuseReason = null;
    target.tvReasonDetail = null;
    target.rlRefuseReason = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
