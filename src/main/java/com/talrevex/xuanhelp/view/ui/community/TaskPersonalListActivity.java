/*
 * Shows a paged list of tasks for the id passed in the classify_id extra, loading pages through
 * ITask.getPersonalTaskList and drawing them with a RecyclerView adapter. The page field is shared
 * state: refresh and PostEvent deliveries reset it to 1, load-more increments it, onActionFail
 * steps it back, and onActionSucc reads it to decide whether results replace or extend the list.
 * Results arrive in onActionSucc tagged TASK_PERSONAL, and an empty first page swaps the list for
 * the empty state view. Tapping a row opens TaskDetailActivity with that task's id.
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

@WLayout(layoutId = R.layout.activity_task_list_personal)
public class TaskPersonalListActivity extends BaseActivity {

    @BindView(R.id.rl_circle)
    RecyclerView rlCircle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView mStateView;

    WBaseRecyclerAdapter<TaskListData> taskListDataWBaseRecyclerAdapter;
    ITask iTask;

    /**
     * 1-based page of the latest request; onActionSucc reads it to choose between replacing and
     * appending.
     */
    int page = 1;
    String id;
    /**
     * lat and lon are read from the intent and only logged; requests send just the page and id.
     */
    String lat;
    String lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("classify_id");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        LogUtil.e("fsafsafa",id+lat+lon);
        iTask = mController.getiTask(mContext,this);
        // Requests page 1 at once; page already holds 1, which is what onActionSucc will read for
        // this response.
        iTask.getPersonalTaskList("1",id);
        initAdapter();
        rlCircle.setLayoutManager(new LinearLayoutManager(mContext));
        rlCircle.setAdapter(taskListDataWBaseRecyclerAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the header animation after a fixed delay rather than
                // on the response.
                refreshLayout.finishRefresh(2000);
                page = 1;
                iTask.getPersonalTaskList(String.valueOf(page),id);
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Advanced before the request so the response is appended; if it fails,
                // onActionFail undoes this. From page 2, this sends "3".
                page++;
                iTask.getPersonalTaskList(String.valueOf(page),id);
            }
        });
        mStateView.setEmptyResource(R.layout.view_empty);
        // Starts on the empty view; onActionSucc hides it once data arrives.
        mStateView.showEmpty();
        // Registers mContext so onEvent can reload; onDestroy unregisters the same object, and the
        // two must match.
        EventBus.getDefault().register(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    private void initAdapter() {
        taskListDataWBaseRecyclerAdapter = new WBaseRecyclerAdapter<TaskListData>(
                mContext,new ArrayList(),R.layout.item_task_list) {
            @Override
            public void convert(ViewHolder holder, ArrayList<TaskListData> list, int position) {
                super.convert(holder, list, position);
                TaskListData taskListData = list.get(position);
                String type = taskListData.getType_id();
                String task_title = taskListData.getTask_title();
                String end_time = taskListData.getEnd_time();
                String distance = taskListData.getDistance();
                String task_price = taskListData.getTask_price();
                String start_time = taskListData.getStart_time();
                //(1,商品采购；2，维修服务；3，快递服务；4，教育辅导；
                //        5，临时兼职；6，其他)
                ImageView sdv_pic = (ImageView) holder.getView(R.id.sdv_pic);
                TextView tv_address = (TextView) holder.getView(R.id.tv_address);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_distance = (TextView) holder.getView(R.id.tv_distance);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                // Types outside 1 to 6 set no image here.
                if(type.equals("1")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_shop);
                }else if(type.equals("2")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_repair);
                }else if(type.equals("3")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_delivery);
                }else if(type.equals("4")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_edu);
                }else if(type.equals("5")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_jianzhi);
                }else if(type.equals("6")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_others);
                }
                tv_address.setText(task_title);
                // start_time and end_time must be numeric strings, since Long.parseLong throws
                // NumberFormatException otherwise; the two formatted values are joined with 到.
                tv_time.setText(CalendarUtil.formatDate(Long.parseLong(start_time))+"到"+CalendarUtil.formatDate(Long.parseLong(end_time)));
                tv_distance.setText("据我："+distance);
                // The distance text is set, but the view is hidden, so rows on this screen show no
                // distance.
                tv_distance.setVisibility(View.GONE);
                tv_price.setText(task_price+"元/次");
            }
        };
        taskListDataWBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Reads the id from the adapter's current list so the position matches the
                // displayed row. The id is sent under the same classify_id key this screen reads.
                String id = taskListDataWBaseRecyclerAdapter.getList().get(position).getId();
                Intent intent = new Intent(mContext,TaskDetailActivity.class);
                intent.putExtra("classify_id",id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Results for other actions are ignored here.
        if ("TASK_PERSONAL".equals(result.getAction())){
            TaskListResult taskListResult = (TaskListResult) result;
            ArrayList<TaskListData> datas = taskListResult.getData();
            if(!ListUtil.isEmpty(datas)){
                refreshLayout.setVisibility(View.VISIBLE);
                mStateView.setVisibility(View.GONE);
                // Page 1 replaces the rows, as on first load or refresh, and later pages append.
                // With 10 items at page 1 the list becomes those 10; at page 2 they follow the
                // existing rows.
                if(page == 1){
                    taskListDataWBaseRecyclerAdapter.setList(datas);
                }else{

                    taskListDataWBaseRecyclerAdapter.addDatas(datas);

                }
                taskListDataWBaseRecyclerAdapter.notifyDataSetChanged();
            }else{
                // An empty first page means nothing to show, so the state view replaces the list.
                // An empty later page marks the end, so the list stays and a toast says all data
                // is loaded.
                if(page==1){
                    refreshLayout.setVisibility(View.GONE);
                    mStateView.setVisibility(View.VISIBLE);
                }else{
                    refreshLayout.setVisibility(View.VISIBLE);
                    mStateView.setVisibility(View.GONE);
                    Toast.makeText(getApplication(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                }
                // Both empty cases stop further load-more.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Rolls back the onLoadMore increment so the next load-more asks for the same page. A
        // failed request for page 3 leaves page at 2, and the next pull sends "3" again. Page 1 is
        // never lowered.
        if ("TASK_PERSONAL".equals(result.getAction()) && page > 1) {
            page--;
        }
    }

    @OnClick({R.id.iv_back})
    void doBack() {
        finish();
    }

    private String getTime(String user_time)throws ParseException {
        String re_time = null;
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        d = sdf.parse(user_time);
        re_time =sdf.format(d);
        return re_time;
    }
    /**
     * Called through EventBus when a PostEvent is posted. Reloads from page 1 so onActionSucc
     * replaces the rows.
     */
    public void onEvent(PostEvent postEvent) {
        page = 1;
        iTask.getPersonalTaskList(String.valueOf(page),id);
    }
}
