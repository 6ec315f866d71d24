/*
 * Shows one task, fetched by the id passed in the "classify_id" extra, and lets the viewer take
 * it, favourite it, message its poster or open the poster's profile. onCreate sends the detail
 * request through iTask and sets up a four-column image grid. Every server reply comes back
 * through onActionSucc or onActionFail, keyed by the action code. The "TASK_DETAIL" reply fills
 * the views and stores userId, name, taskStatus and collectType, and the click handlers read these
 * fields afterwards. A "TASK_TAKE" success opens the taken-order detail for the same id, posts a
 * PostEvent and closes this screen.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.task.TaskDetailResult;
import com.talrevex.xuanhelp.model.task.entity.TaskDetailData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.ITask;
import com.talrevex.xuanhelp.view.custom.GridSpacingTask;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.TaskTakeDialog;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;
import com.talrevex.xuanhelp.view.ui.common.PersonalDetailActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskOrderTakeDetailActivity;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * 任务详情
 */

@WLayout(layoutId = R.layout.activity_task_detail_take)
public class TaskDetailActivity extends BaseActivity {
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.btn_sent)
    Button btnSent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_prd_type)
    TextView tvPrdType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ryl_pic)
    RecyclerView igvPic;
    @BindView(R.id.nsv_detail)
    NestedScrollView nsvDetail;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.btn_sent_msg)
    Button btnSentMsg;
    /**
     * Holds the task's image strings; the list starts empty and is replaced when the detail
     * arrives.
     */
    private WBaseRecyclerAdapter<String> mAdapter;
    ITask iTask;
    String id="";
    /**
     * Stays "" until the detail reply sets it; doSentMsg checks for that value before starting a
     * chat.
     */
    String userId="";
    String name;
    /**
     * State code of the task from the server; onActionSucc and doSent compare it against "2" to
     * "7".
     */
    String taskStatus;
    /**
     * "0" or another value from the detail reply; the "IS_FAV" success branch switches it between
     * "0" and "1".
     */
    String collectType;
    ICommon iCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list screen passes the task id under this key, and the same id is reused for the
        // favourite, take and follow-up requests.
        id = getIntent().getStringExtra("classify_id");
        iTask=mController.getiTask(mContext,this);
        iCommon=mController.getiCommen(mContext,this);
        // The reply is not returned here; it reaches onActionSucc with action code "TASK_DETAIL".
        iTask.getTaskDetail(id);
        initAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        igvPic.setLayoutManager(gridLayoutManager);
        igvPic.setHasFixedSize(true);
        // The 12dp gap is converted to pixels for the current screen density before it is passed
        // to the decoration.
        igvPic.addItemDecoration(
                new GridSpacingTask(ScreenUtil.dip2px(mContext, 12.0F)));
        igvPic.setItemAnimator(new DefaultItemAnimator());
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Only sends the request; the title icon changes in the "IS_FAV" success branch,
                // not here.
                iCommon.isFav("task",id);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new WBaseRecyclerAdapter<String>(mContext, new ArrayList<String>(), R.layout.item_task_detail) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<String> list, final int position) {
                super.convert(holder, list, position);
                // Reads from the adapter's current list, which setList replaced with the task
                // images.
                final String bean = getList().get(position);
                SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                imageView.setImageURI(UriUtil.getImage(bean));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        // The pager gets the whole image list, the tapped index and the measured
                        // size of the tapped thumbnail.
                        ImagePagerActivity.startImagePagerActivity(mContext, list, position, imageSize);
                    }
                });
            }
        };
        igvPic.setAdapter(mAdapter);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String actionCode = result.getAction();
        if ("TASK_DETAIL".equals(actionCode)) {
            TaskDetailData taskDetailData = ((TaskDetailResult) result).getData();
            userId= taskDetailData.getUser_id();
            String headImage = taskDetailData.getHeadimg();
            name = taskDetailData.getNickname();
            String detailAddress = taskDetailData.getDetail_address();
            String startTime = taskDetailData.getStart_time();
            String endTime = taskDetailData.getEnd_time();
            String taskTitle = taskDetailData.getTask_title();
            String taskType = taskDetailData.getTask_type();
            String taskPrice = taskDetailData.getTask_price();
            String taskRemark = taskDetailData.getTask_remark();
            String location = taskDetailData.getLocation();
            taskStatus = taskDetailData.getTask_state();
            collectType=taskDetailData.getCollect_type();
            // "0" maps to icon_task_fav and any other value maps to shoucang2; the "IS_FAV" branch
            // uses the same mapping.
            if (collectType.equals("0")){
                tvTitle.setmRightImage(R.mipmap.icon_task_fav);
            }else{
                tvTitle.setmRightImage(R.mipmap.shoucang2);
            }
            // When the poster is the logged-in member, both the take button and the message button
            // are hidden.
            if (userId.equals(SPUser.getMember_id(mContext))){
                btnSent.setVisibility(View.GONE);
                btnSentMsg.setVisibility(View.GONE);
            }else{
                btnSent.setVisibility(View.VISIBLE);
                btnSentMsg.setVisibility(View.VISIBLE);
            }
            final ArrayList<String> taskImage = taskDetailData.getTask_img();
            tvName.setText(name);
            sdvPic.setImageURI(UriUtil.getImage(headImage));
            // Location and detail address are joined directly, with no separator between them.
            tvAddress.setText(location + detailAddress);
            // Start and end times come as numeric strings and are parsed to long before
            // CalendarUtil formats them.
            tvTime.setText(CalendarUtil.formatDate(Long.parseLong(startTime)));
            tvEndTime.setText(CalendarUtil.formatDate(Long.parseLong(endTime)));
            // A task type "A" and title "B" display as "A-B".
            tvPrdType.setText(taskType + "-" + taskTitle);

            tvPrice.setText(taskPrice + "元");
            tvRemark.setText(taskRemark);

            // Only state "2" makes the button a take action ("接任务"). State "3" greys it as closed
            // by timeout, and states "4" to "7" grey it as a task that no longer exists. Any other
            // state leaves the button as the layout defines it.
            if (taskStatus.equals("2")) {
                btnSent.setText("接任务");
            } else if (taskStatus.equals("3")) {
                btnSent.setBackgroundResource(R.drawable._bg_gray_round_middle_light);
                btnSent.setText("超时已关闭");
            } else if (taskStatus.equals("4")|| taskStatus.equals("5")||taskStatus.equals("6")||taskStatus.equals("7")) {
                btnSent.setBackgroundResource(R.drawable._bg_gray_round_middle_light);
                btnSent.setText("任务不存在");
            }

            // An empty image list hides the grid; otherwise the adapter's list is replaced and
            // redrawn.
            if (!ListUtil.isEmpty(taskImage)){
                igvPic.setVisibility(View.VISIBLE);
                mAdapter.setList(taskImage);
                mAdapter.notifyDataSetChanged();
            }else{
                igvPic.setVisibility(View.GONE);
            }

            // The scroll view becomes visible only after every field is filled, and the loading
            // indicator is hidden at the same time.
            nsvDetail.setVisibility(View.VISIBLE);
            LoadingUtil.hide();
        }else if ("TASK_TAKE".equals(actionCode)){
            Intent intent = new Intent(mContext, MyTaskOrderTakeDetailActivity.class);
            intent.putExtra("classify_id",id);
            startActivity(intent);
            // TaskListActivity handles PostEvent by reloading its first page, so the taken task's
            // new state shows up there.
            EventBus.getDefault().post(new PostEvent());
            finish();
        }else if ("IS_FAV".equals(actionCode)){
            // Flips the local state only after the server reports success, so the icon follows the
            // confirmed change.
            if (!collectType.equals("0")){
                collectType="0";
                tvTitle.setmRightImage(R.mipmap.icon_task_fav);
            }else{
                collectType="1";
                tvTitle.setmRightImage(R.mipmap.shoucang2);
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Every failed action shows the server message and hides the loading indicator.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }
    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }
    @OnClick(R.id.btn_sent)
    void doSent(){
        // Only state "2" opens the take dialog; confirming it (onDelete) sends the take request,
        // which answers with "TASK_TAKE".
        if (taskStatus.equals("2")){
            TaskTakeDialog taskTakeDialog=new TaskTakeDialog(mContext);
            taskTakeDialog.setCartDeleteListener(new TaskTakeDialog.OnCartDeleteListener() {
                @Override
                public void onDelete() {
                    iTask.getTaskTask(id);
                }
            });
            taskTakeDialog.showDialog(llMain);
        }

    }
    @OnClick({R.id.sdv_pic,R.id.tv_name})
    void doPersonal(){
        Intent intent=new Intent(mContext,PersonalDetailActivity.class);
        // Passes the poster's user id under the same "classify_id" key that the profile screen
        // receives.
        intent.putExtra("classify_id",userId);
        startActivity(intent);
    }
    @OnClick(R.id.btn_sent_msg)
    void doSentMsg(){
        // userId stays "" before the detail loads; the private chat uses it as the target and the
        // nickname as the title.
        if (!userId.equals("")){
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, userId, name);
        }

    }
}
