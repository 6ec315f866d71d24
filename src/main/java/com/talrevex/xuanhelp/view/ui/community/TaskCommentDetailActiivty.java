/*
 * Shows the two-sided rating of one task: the publisher's and the receiver's stars, comment text,
 * avatar and name, with an icon for the task type. onCreate reads the task id from the
 * "classify_id" extra and gets the task controller. onResume shows a loading indicator and
 * requests the comment detail. The answer lands in onActionSucc or onActionFail, and both hide the
 * indicator. The title bar's function button opens TaskCommentActivity for the same id, and it is
 * kept only when the current member is a party whose stars are still "0".
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.task.TaskCommentResult;
import com.talrevex.xuanhelp.model.task.entity.TaskCommentData;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ITask;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.order.taskOrder.TaskCommentActivity;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@WLayout(layoutId = R.layout.activity_task_comment_detail)
public class TaskCommentDetailActiivty extends BaseActivity {


    @BindView(R.id.tv_title)
    TitleView tvTitle;

    @BindView(R.id.sdv_pic)
    SimpleDraweeView ivPic;
    @BindView(R.id.tv_address_)
    TextView tvAddress;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.sdv_release)
    SimpleDraweeView sdvRelease;
    @BindView(R.id.tv_release_name)
    TextView tvReleaseName;
    @BindView(R.id.library_tinted_wide_ratingbar_release)
    MaterialRatingBar libraryTintedWideRatingbarRelease;
    @BindView(R.id.tv_detail_release)
    TextView tvDetailRelease;
    @BindView(R.id.sdv_receive)
    SimpleDraweeView sdvReceive;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.library_tinted_wide_ratingbar)
    MaterialRatingBar libraryTintedWideRatingbar;
    @BindView(R.id.tv_detail_receive)
    TextView tvDetailReceive;

    /**
     * Built in onCreate with this activity passed in; the responses to its requests are handled by
     * onActionSucc and onActionFail below.
     */
    ITask iTask;
    /**
     * Holds the id from the "classify_id" extra, or null if the extra is absent; it is passed
     * unchanged both to the detail request and to TaskCommentActivity.
     */
    String taskId;
    @BindView(R.id.ll_tag_release)
    LinearLayout llTagRelease;
    @BindView(R.id.ll_tag_receive)
    LinearLayout llTagReceive;
    @BindView(R.id.ll_show)
    LinearLayout llShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskId = getIntent().getStringExtra("classify_id");
        iTask = mController.getiTask(mContext, this);
        // The listener is set on every create, but whether the button shows is decided later, in
        // onActionSucc, once the stars are known.
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                Intent intent = new Intent(mContext, TaskCommentActivity.class);
                // Uses the same "classify_id" key this activity reads, so TaskCommentActivity
                // receives the id under the same name.
                intent.putExtra("classify_id", taskId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on the first show and on each return, so the detail is fetched again after
        // the rating screen closes and new stars appear without a restart.
        LoadingUtil.show(mContext);
        iTask.getTaskCommentsDetail(taskId);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only the comment-detail action fills the views; any other action skips straight to
        // hiding the loading indicator.
        if ("TASK_CHECK_COMMENTS".equals(result.getAction())) {
            // The content container is made visible only here, so its views appear only after a
            // successful load.
            llShow.setVisibility(View.VISIBLE);
            TaskCommentData data = ((TaskCommentResult) result).getData();
            String task_title = data.getTask_title();
            tvAddress.setText(task_title);
            String receive_name = data.getReceive_name();
            String receive_img = data.getReceive_img();
            String receive_content = data.getReceive_content();
            String receive_stars = data.getReceive_stars();
            String receive_id = data.getReceive_id();

            String release_name = data.getRelease_name();
            String release_img = data.getRelease_img();
            String release_content = data.getRelease_content();
            String release_stars = data.getRelease_stars();
            String release_id = data.getRelease_id();

            // The receiver side is checked first, then the publisher side. For example, with
            // member id "12", receive_id "12" and receive_stars "0", the button gets the rating
            // label. If the member is neither party, or that party's stars are not "0", the button
            // is hidden.
            if (receive_id.equals(SPUser.getMember_id(mContext)) && receive_stars.equals("0")) {
                tvTitle.setFunctionText("去评价");
            } else if (release_id.equals(SPUser.getMember_id(mContext)) && release_stars.equals("0")) {
                tvTitle.setFunctionText("去评价");
            } else {
                tvTitle.hideFunction();
            }

            // Stars arrive as strings and are parsed to float, so "4" becomes 4.0f on the bar.
            libraryTintedWideRatingbar.setRating(Float.parseFloat(receive_stars));
            libraryTintedWideRatingbarRelease.setRating(Float.parseFloat(release_stars));
            sdvReceive.setImageURI(UriUtil.getImage(receive_img));
            tvReceiveName.setText(receive_name);
            // An empty comment hides the tag row and shows placeholder text instead of a blank
            // area. The same rule is applied to the publisher below.
            if (receive_content.equals("")) {
                llTagReceive.setVisibility(View.GONE);
                tvDetailReceive.setText("暂无评价");
            } else {
                llTagReceive.setVisibility(View.VISIBLE);
                tvDetailReceive.setText(receive_content);
            }
            sdvRelease.setImageURI(UriUtil.getImage(release_img));
            tvReleaseName.setText(release_name);
            if (release_content.equals("")) {
                llTagRelease.setVisibility(View.GONE);
                tvDetailRelease.setText("暂无评价");
            } else {
                llTagRelease.setVisibility(View.VISIBLE);
                tvDetailRelease.setText(release_content);
            }

            // Type codes "1" to "6" each pick one list icon; any other value leaves ivPic with
            // whatever image it already had.
            String task_type = data.getTask_type();
            if (task_type.equals("1")) {
                ivPic.setImageResource(R.mipmap.icon_task_list_shop);
            } else if (task_type.equals("2")) {
                ivPic.setImageResource(R.mipmap.icon_task_list_repair);
            } else if (task_type.equals("3")) {
                ivPic.setImageResource(R.mipmap.icon_task_list_delivery);
            } else if (task_type.equals("4")) {
                ivPic.setImageResource(R.mipmap.icon_task_list_edu);
            } else if (task_type.equals("5")) {
                ivPic.setImageResource(R.mipmap.icon_task_list_jianzhi);
            } else if (task_type.equals("6")) {
                ivPic.setImageResource(R.mipmap.icon_task_list_others);
            }
        }
        // Runs for every action so that it pairs with the show in onResume.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // On failure the indicator is hidden first, then the message from the result is shown as a
        // short toast.
        LoadingUtil.hide();
        ToastUtil.shortToast(mContext, result.getMsg());
    }

}
