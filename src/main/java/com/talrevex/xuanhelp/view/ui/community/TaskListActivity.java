/*
 * Lists tasks for one category id near a given position, 20 at a time, with pull-to-refresh and
 * load-more. onCreate reads the "classify_id", "lat" and "lon" extras, requests page 1 and wires
 * both refresh gestures to requests driven by the page field. onActionSucc reads the same page
 * field to choose between replacing and appending, and to choose between the list and the empty
 * StateView. A failed later page rolls the counter back. Tapping a row opens TaskDetailActivity
 * for that task, and a PostEvent reloads from page 1.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.task.TaskListResult;
import com.talrevex.xuanhelp.model.task.entity.TaskListData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ITask;

import io.rong.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 任务列表
 */

@WLayout(layoutId = R.layout.activity_task_list)
public class TaskListActivity extends BaseActivity {
    @BindView(R.id.rl_circle)
    RecyclerView rlCircle;
    WBaseRecyclerAdapter<TaskListData>taskListDataWBaseRecyclerAdapter;
    ITask iTask;
    String id;
    String lat;
    String lon;
    /**
     * Counts pages from 1. Load-more raises it before its request, a failed later page lowers it,
     * and refresh or PostEvent resets it to 1.
     */
    int page=1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView mStateView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("classify_id");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        LogUtil.e("fsafsafa",id+lat+lon);
        iTask=mController.getiTask(mContext,this);
        // Arguments are longitude, latitude, page size "20", page number and category id.
        iTask.taskList(lon,lat,"20","1",id);
        initAdapter();
        rlCircle.setLayoutManager(new LinearLayoutManager(mContext));
        rlCircle.setAdapter(taskListDataWBaseRecyclerAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner stops after 2000 ms, whether or not the reply has arrived.
                refreshLayout.finishRefresh(2000);
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                page=1;
                iTask.taskList(lon,lat,"20",String.valueOf(page),id);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
              refreshLayout.finishLoadMore(2000);
                // From page 2 this requests page 3; if that request fails, onActionFail sets it
                // back to 2.
                page++;
                iTask.taskList(lon,lat,"20",String.valueOf(page),id);
            }
        });
        mStateView.setEmptyResource(R.layout.view_empty);

        // The empty view shows until the first non-empty reply hides it.
        mStateView.showEmpty();
        EventBus.getDefault().register(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    private void initAdapter() {
        taskListDataWBaseRecyclerAdapter=new WBaseRecyclerAdapter<TaskListData>(mContext,new ArrayList<TaskListData>(),R.layout.item_task_list) {
            @Override
            public void convert(ViewHolder holder, ArrayList<TaskListData> list, int position) {
                super.convert(holder, list, position);
                TaskListData data=list.get(position);
                String typeId =data.getType_id();
                String taskTitle=data.getTask_title();
                String endTime =data.getEnd_time();
                String distance =data.getDistance();
                String taskPrice =data.getTask_price();
                String startTime =data.getStart_time();

                ImageView sdvPic=(ImageView)holder.getView(R.id.sdv_pic);
                TextView tvAddress=(TextView) holder.getView(R.id.tv_address);
                TextView tvTime=(TextView)holder.getView(R.id.tv_time);
                TextView tvDis=(TextView)holder.getView(R.id.tv_distance);
                TextView tvPrice=(TextView)holder.getView(R.id.tv_price);
                 // Type ids "1" to "6" each choose a category icon; any other value sets no icon.
                 if (typeId.equals("1")){
                   sdvPic.setImageResource(R.mipmap.icon_task_list_shop);
                }else if (typeId.equals("2")){
                    sdvPic.setImageResource(R.mipmap.icon_task_list_repair);
                }else if (typeId.equals("3")){
                   sdvPic.setImageResource(R.mipmap.icon_task_list_delivery);
                }else if (typeId.equals("4")){
                     sdvPic.setImageResource(R.mipmap.icon_task_list_edu);
                }else if (typeId.equals("5")){
                     sdvPic.setImageResource(R.mipmap.icon_task_list_jianzhi);
                }else if (typeId.equals("6")){
                     sdvPic.setImageResource(R.mipmap.icon_task_list_others);
                }

                  tvAddress.setText(taskTitle);
                  // Both timestamps are parsed from numeric strings and joined with "到", which
                  // reads as "start to end".
                  tvTime.setText(CalendarUtil.formatDate(Long.parseLong(startTime)) +"到"+CalendarUtil.formatDate(Long.parseLong(endTime)));
                  // The distance is shown as the server sent it, after a "from me" label.
                  tvDis.setText("据我："+distance);
                  // A price of "30" displays as "30元/次".
                  tvPrice.setText(taskPrice+"元/次");

            }
        };
        taskListDataWBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                 // Passes the row's task id under "classify_id", which TaskDetailActivity reads as
                 // the task to load.
                 TaskListData data =taskListDataWBaseRecyclerAdapter.getList().get(position);
                 String id =data.getId();
                 Intent intent=new Intent(mContext, com.talrevex.xuanhelp.view.ui.community.TaskDetailActivity.class);
                 intent.putExtra("classify_id",id);
                 startActivity(intent);
            }
        });
    }
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String actionCode = result.getAction();
        if ("TASK_LIST".equals(actionCode)) {
           ArrayList<TaskListData> taskListData =((TaskListResult)result).getData();
            // A non-empty first page replaces the list, a later page is appended to it.
            if (!ListUtil.isEmpty(taskListData)){
                if (page == 1) {
                    taskListDataWBaseRecyclerAdapter.setList(taskListData);
                } else {
                    taskListDataWBaseRecyclerAdapter.addDatas(taskListData);
                }
                taskListDataWBaseRecyclerAdapter.notifyDataSetChanged();
                refreshLayout.setVisibility(View.VISIBLE);
                mStateView.setVisibility(View.GONE);
            }else{
                   // An empty first page swaps the list for the empty view. An empty later page
                   // keeps the list and shows an "all data loaded" toast.
                   if (page==1){
                       refreshLayout.setVisibility(View.GONE);
                       mStateView.setVisibility(View.VISIBLE);
                    }else{
                       refreshLayout.setVisibility(View.VISIBLE);
                       mStateView.setVisibility(View.GONE);
                       Toast.makeText(getApplication(),"数据全部加载完毕",Toast.LENGTH_SHORT).show();
                    }
                    // After either empty reply, load-more is marked as having no more data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Only a later page is rolled back, so the next load-more asks for the same page again; a
        // failed page 3 leaves page at 2.
        if ("TASK_LIST".equals(result.getAction()) && page > 1) {
            page--;
        }
    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }
    /**
     * Parses the text with the "yyyy-MM-dd HH:mm:ss" pattern and formats it back with the same
     * pattern. Input that does not match throws ParseException.
     */
    private String getTime(String user_time) throws ParseException {
        String re_time = null;
        SimpleDateFormat sd= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d ;
        d = sd.parse(user_time);
        re_time = sd.format(d);
        return re_time;
    }
    /**
     * Handles a PostEvent, such as the one TaskDetailActivity posts after a task is taken.
     */
    public void onEvent(PostEvent postEvent) {
        // Resetting to 1 makes the reply replace the whole list.
        page=1;
        iTask.taskList(lon,lat,"20",String.valueOf(page),id);
    }
}
