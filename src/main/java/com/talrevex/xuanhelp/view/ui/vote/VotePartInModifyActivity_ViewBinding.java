/*
 * Connects VotePartInModifyActivity to its layout. It looks up each required view by id and
 * assigns it to the matching activity field. It also attaches debounced click listeners that call
 * doIntroduce, doSent and doBack. unbind reverses all of this: it clears the fields and listeners
 * so the activity's views are no longer referenced.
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

public class VotePartInModifyActivity_ViewBinding implements Unbinder {
  private VotePartInModifyActivity target;

  private View rlDeadlineView;
  private View btnSentView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  @UiThread
  public VotePartInModifyActivity_ViewBinding(VotePartInModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VotePartInModifyActivity_ViewBinding(final VotePartInModifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.etnName = Utils.findRequiredViewAsType(source, R.id.etn_name, "field 'etnName'", EditText.class);
    target.etnPhone = Utils.findRequiredViewAsType(source, R.id.etn_phone, "field 'etnPhone'", EditText.class);
    target.tvTagIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_tag_introduce, "field 'tvTagIntroduce'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.ivDeadline = Utils.findRequiredViewAsType(source, R.id.iv_deadline, "field 'ivDeadline'", ImageView.class);
    // This view serves as both a field and a click target, so it is found first, cast for the
    // field, and kept in rlDeadlineView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_deadline, "field 'rlDeadline' and method 'doIntroduce'");
    target.rlDeadline = Utils.castView(view, R.id.rl_deadline, "field 'rlDeadline'", RelativeLayout.class);
    rlDeadlineView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls doIntroduce once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doIntroduce();
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'doSent'");
    target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
    btnSentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSent();
      }
    });
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'tvReasonDetail'", TextView.class);
    target.rlRefuseReason = Utils.findRequiredViewAsType(source, R.id.rl_refuse_reason, "field 'rlRefuseReason'", RelativeLayout.class);
    // The back icon has no field, so it is kept only in ivBackView so that unbind can detach its
    // listener.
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
    VotePartInModifyActivity target = this.target;
    // A second unbind fails fast because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.btnSent = null;
    target.tvRefuseReason = null;
    target.tvReasonDetail = null;
    target.rlRefuseReason = null;

    // Detaching the listeners removes their references to target; the saved views are then
    // dropped.
    rlDeadlineView.setOnClickListener(null);
    rlDeadlineView = null;
    btnSentView.setOnClickListener(null);
    btnSentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
