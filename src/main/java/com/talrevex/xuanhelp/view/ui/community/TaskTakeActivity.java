/*
 * Lists tasks near the last stored position, page by page, and sends taps on to other screens. lat
 * and lon are read from SPGaodeMap once in onCreate and reused for every request and for the
 * per-type list screens. load() asks ITask for the current page. The reply arrives in onActionSucc
 * as TASK_LIST and either replaces or extends the adapter's list, or shows the empty view.
 * Pull-to-refresh and PostEvent reset page to 1, load-more increments it, and a failed later page
 * rolls it back.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPGaodeMap;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.task.TaskListResult;
import com.talrevex.xuanhelp.model.task.entity.TaskListData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ITask;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 接任务：附近（20 公里内）的任务，可按类型进入任务列表
 */
@WLayout(layoutId = R.layout.activity_task_take)
public class TaskTakeActivity extends BaseActivity {

    RecyclerView rlCircle;
    SmartRefreshLayout refreshLayout;
    StateView mStateView;

    WBaseRecyclerAdapter<TaskListData> taskListDataWBaseRecyclerAdapter;
    ITask iTask;
    String lat;
    String lon;
    /**
     * Pages are 1-based. Page 1 replaces the list, later pages append to it.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rlCircle = (RecyclerView) findViewById(R.id.rl_circle);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mStateView = (StateView) findViewById(R.id.stateView);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lat = SPGaodeMap.getLat(mContext);
        lon = SPGaodeMap.getLon(mContext);

        // Each type opens the list of that type around the same point.
        ViewGroup llTaskType = (ViewGroup) findViewById(R.id.ll_task_type);
        for (int i = 0; i < llTaskType.getChildCount(); i++) {
            llTaskType.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TaskListActivity.class);
                    // The type id comes from the tapped child's tag, so each child of ll_task_type
                    // is expected to carry its type as a String tag.
                    intent.putExtra("classify_id", (String) v.getTag());
                    // This sends the position read in onCreate, not a fresh fix.
                    intent.putExtra("lat", lat);
                    intent.putExtra("lon", lon);
                    startActivity(intent);
                }
            });
        }

        initAdapter();
        rlCircle.setLayoutManager(new LinearLayoutManager(mContext));
        rlCircle.setAdapter(taskListDataWBaseRecyclerAdapter);
        // This empty view is shown when the first page comes back with no tasks.
        mStateView.setEmptyResource(R.layout.view_empty);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 2000 ms delay, however long the reply takes.
                refreshLayout.finishRefresh(2000);
                page = 1;
                load();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // The page is incremented before the request, so onActionSucc and onActionFail see
                // the page that was asked for.
                page++;
                load();
            }
        });
        // Must be set before the first load(), which calls it.
        iTask = mController.getiTask(mContext, this);
        load();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An empty task type asks for tasks of every type.
     */
    private void load() {
        // Sends the stored lon and lat, "20" as the distance, and the current page number.
        iTask.taskList(lon, lat, "20", String.valueOf(page), "");
    }

    private void initAdapter() {
        // Starts empty; the first TASK_LIST reply fills it.
        taskListDataWBaseRecyclerAdapter = new WBaseRecyclerAdapter<TaskListData>(mContext, new ArrayList<TaskListData>(), R.layout.item_task_list) {
            @Override
            public void convert(ViewHolder holder, ArrayList<TaskListData> list, int position) {
                super.convert(holder, list, position);
                TaskListData data = list.get(position);
                String typeId = data.getType_id();
                ImageView sdvPic = (ImageView) holder.getView(R.id.sdv_pic);
                TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvDis = (TextView) holder.getView(R.id.tv_distance);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                // Type ids "1" to "6" each pick their own icon; any other id sets no icon.
                if (typeId.equals("1")) {
                    sdvPic.setImageResource(R.mipmap.icon_task_list_shop);
                } else if (typeId.equals("2")) {
                    sdvPic.setImageResource(R.mipmap.icon_task_list_repair);
                } else if (typeId.equals("3")) {
                    sdvPic.setImageResource(R.mipmap.icon_task_list_delivery);
                } else if (typeId.equals("4")) {
                    sdvPic.setImageResource(R.mipmap.icon_task_list_edu);
                } else if (typeId.equals("5")) {
                    sdvPic.setImageResource(R.mipmap.icon_task_list_jianzhi);
                } else if (typeId.equals("6")) {
                    sdvPic.setImageResource(R.mipmap.icon_task_list_others);
                }
                tvAddress.setText(data.getTask_title());
                // start_time and end_time are numeric strings parsed as longs and formatted by
                // CalendarUtil; a non-numeric value makes parseLong throw.
                tvTime.setText(CalendarUtil.formatDate(Long.parseLong(data.getStart_time())) + "到" + CalendarUtil.formatDate(Long.parseLong(data.getEnd_time())));
                tvDis.setText("据我：" + data.getDistance());
                tvPrice.setText(data.getTask_price() + "元/次");
            }
        };
        taskListDataWBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, TaskDetailActivity.class);
                // Opens the task's detail screen with the tapped task's id in classify_id.
                intent.putExtra("classify_id", taskListDataWBaseRecyclerAdapter.getList().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("TASK_LIST".equals(result.getAction())) {
            ArrayList<TaskListData> datas = ((TaskListResult) result).getData();
            if (!ListUtil.isEmpty(datas)) {
                if (page == 1) {
                    taskListDataWBaseRecyclerAdapter.setList(datas);
                } else {
                    taskListDataWBaseRecyclerAdapter.addDatas(datas);
                }
                taskListDataWBaseRecyclerAdapter.notifyDataSetChanged();
                // A non-empty page also brings the list back if an earlier empty first page had
                // hidden it.
                refreshLayout.setVisibility(View.VISIBLE);
                mStateView.setVisibility(View.GONE);
            } else {
                // An empty first page means no tasks nearby, so the list is hidden in favour of
                // the empty view; an empty later page means the end was reached, and a toast says
                // all data is loaded.
                if (page == 1) {
                    refreshLayout.setVisibility(View.GONE);
                    mStateView.showEmpty();
                } else {
                    Toast.makeText(getApplication(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                }
                // In both cases load-more is marked as having no more data.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Only a failed later page is rolled back: if page 3 fails, page becomes 2 and the next
        // load-more asks for 3 again. Page 1 is never lowered.
        if ("TASK_LIST".equals(result.getAction()) && page > 1) {
            page--;
        }
    }

    /**
     * TaskDetailActivity posts a PostEvent after a task is taken: reload from page 1.
     */
    public void onEvent(PostEvent postEvent) {
        // Resetting the page before load() makes the reply replace the list instead of appending
        // to it.
        page = 1;
        load();
    }
}
