/*
 * Wires VoteCampaignModifyActivity's view fields and click handlers to its layout and undoes that
 * wiring on unbind. It follows the same sequence as the campaign creation binding: look up
 * required ids under a root view, assign typed fields, and attach debouncing listeners that call
 * the activity's handler methods. It differs in two ways: it adds an iv_add_pic click that calls
 * doAddPic, and it binds no switch. The activity fields and the nine listened views must all
 * exist, since every lookup is required. unbind then resets the fields and detaches each listener,
 * and can run only once.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

public class VoteCampaignModifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value here means the bindings are
   * already released.
   */
  private VoteCampaignModifyActivity target;

  /**
   * Keep each view given a click listener, so unbind can remove the listener. addPicView and
   * backView are the only references to their views, because the activity has no fields for them.
   */
  private View topicPicView;
  private View sentView;
  private View enrollEndTimeView;
  private View activityEndTimeView;
  private View ruleView;
  private View prizeView;
  private View voteWayView;
  private View addPicView;
  private View backView;

  @UiThread
  public VoteCampaignModifyActivity_ViewBinding(VoteCampaignModifyActivity target) {
    // Takes the decor view as the search root, so this works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteCampaignModifyActivity_ViewBinding(final VoteCampaignModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // The RecyclerView is found under rl_add_pic. A missing id or a wrong widget type throws
    // IllegalStateException naming 'recyclerView', which stops construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // Found once as a View so that the same object is cast into sdvTopicPic, remembered in
    // topicPicView and given the click listener.
    view = Utils.findRequiredView(source, R.id.sdv_topic_pic, "field 'sdvTopicPic' and method 'doTopicPic'");
    target.sdvTopicPic = Utils.castView(view, R.id.sdv_topic_pic, "field 'sdvTopicPic'", SimpleDraweeView.class);
    topicPicView = view;
    // Debouncing means that a second tap arriving before the first click is handled is ignored, so
    // doTopicPic runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTopicPic();
      }
    });
    target.etnTitle = Utils.findRequiredViewAsType(source, R.id.etn_title, "field 'etnTitle'", EditText.class);
    target.etnTel = Utils.findRequiredViewAsType(source, R.id.etn_tel, "field 'etnTel'", EditText.class);
    target.tvEnrollEndtime = Utils.findRequiredViewAsType(source, R.id.tv_enroll_endtime, "field 'tvEnrollEndtime'", TextView.class);
    target.ivDeadline = Utils.findRequiredViewAsType(source, R.id.iv_deadline, "field 'ivDeadline'", ImageView.class);
    target.tvActivityEndtime = Utils.findRequiredViewAsType(source, R.id.tv_activity_endtime, "field 'tvActivityEndtime'", TextView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.ivPrize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'ivPrize'", ImageView.class);
    target.tvVoteWay = Utils.findRequiredViewAsType(source, R.id.tv_vote_way, "field 'tvVoteWay'", TextView.class);
    target.ivVoteWay = Utils.findRequiredViewAsType(source, R.id.iv_vote_way, "field 'ivVoteWay'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'doSent'");
    target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
    sentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSent();
      }
    });
    // Tapping the enrollment end-time row calls doTime; the activity end-time row below calls
    // doStart.
    view = Utils.findRequiredView(source, R.id.rl_enroll_endTime, "field 'rlEnrollEndTime' and method 'doTime'");
    target.rlEnrollEndTime = Utils.castView(view, R.id.rl_enroll_endTime, "field 'rlEnrollEndTime'", RelativeLayout.class);
    enrollEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_end_time, "field 'rlActivityEndTime' and method 'doStart'");
    target.rlActivityEndTime = Utils.castView(view, R.id.rl_activity_end_time, "field 'rlActivityEndTime'", RelativeLayout.class);
    activityEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStart();
      }
    });
    target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rule, "field 'rlRule' and method 'doRule'");
    target.rlRule = Utils.castView(view, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRule();
      }
    });
    target.tvPrizeContent = Utils.findRequiredViewAsType(source, R.id.tv_prize_content, "field 'tvPrizeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_prize, "field 'rlPrize' and method 'doPrize'");
    target.rlPrize = Utils.castView(view, R.id.rl_prize, "field 'rlPrize'", RelativeLayout.class);
    prizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPrize();
      }
    });
    target.tvVoteWayContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_way_content, "field 'tvVoteWayContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vote_way, "field 'rlVoteWay' and method 'doVoteWay'");
    target.rlVoteWay = Utils.castView(view, R.id.rl_vote_way, "field 'rlVoteWay'", RelativeLayout.class);
    voteWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVoteWay();
      }
    });
    // Binding fails here if the layout has no iv_add_pic. The view is only a click target; a tap
    // runs doAddPic.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "method 'doAddPic'");
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddPic();
      }
    });
    // Like iv_add_pic, iv_back is kept only in this object's field for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    backView = view;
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
    VoteCampaignModifyActivity target = this.target;
    // Makes a repeated unbind fail with a clear message rather than a NullPointerException on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset first, so the state reads as unbound even if a later step throws.
    this.target = null;

    // All activity fields the constructor assigned are reset here, leaving the activity without
    // view references after unbind.
    target.recyclerView = null;
    target.llMain = null;
    target.sdvTopicPic = null;
    target.etnTitle = null;
    target.etnTel = null;
    target.tvEnrollEndtime = null;
    target.ivDeadline = null;
    target.tvActivityEndtime = null;
    target.ivEnd = null;
    target.tvRule = null;
    target.ivRule = null;
    target.tvPrize = null;
    target.ivPrize = null;
    target.tvVoteWay = null;
    target.ivVoteWay = null;
    target.tvTag = null;
    target.btnSent = null;
    target.rlEnrollEndTime = null;
    target.rlActivityEndTime = null;
    target.tvRuleContent = null;
    target.rlRule = null;
    target.tvPrizeContent = null;
    target.rlPrize = null;
    target.tvVoteWayContent = null;
    target.rlVoteWay = null;

    // Listeners capture the activity through target, so each is removed before its view reference
    // is dropped. All nine view fields are non-null here, because construction either completed
    // every lookup or threw.
    topicPicView.setOnClickListener(null);
    topicPicView = null;
    sentView.setOnClickListener(null);
    sentView = null;
    enrollEndTimeView.setOnClickListener(null);
    enrollEndTimeView = null;
    activityEndTimeView.setOnClickListener(null);
    activityEndTimeView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    prizeView.setOnClickListener(null);
    prizeView = null;
    voteWayView.setOnClickListener(null);
    voteWayView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
