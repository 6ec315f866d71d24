/*
 * Shows a paged list of notifications about the user's own circle posts and opens the related post
 * when one is tapped. onCreate gets an ICircle from mController, passing the activity, then
 * requests page 1 and builds the adapter and list. Pull-to-refresh resets page to 1 before
 * requesting again, and pull-up raises it first. Responses tagged CIRCLE_LATEST_INFO reach
 * onActionSucc, which replaces the list for page 1 and appends for later pages. onActionFail rolls
 * back a raised page. The page field is the only state shared between the request and response
 * paths.
 */
package com.talrevex.xuanhelp.view.ui.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.CircleLatestData;
import com.talrevex.xuanhelp.model.CircleLatestResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICircle;
import com.talrevex.xuanhelp.view.ui.common.PersonalCircleDetailActivity;

import java.util.ArrayList;

/**
 * 朋友圈给自己的最新消息通知页面
 */
@WLayout(layoutId = R.layout.activity_all_circle_latest_info)
public class CircleLatestInfoActivity extends BaseActivity {

    ICircle iCircle;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent with each request. onActionSucc reads its current value, not the page the
     * response belonged to, to choose between replacing and appending.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = 1;
        iCircle = mController.getICircle(mContext, this);
        // Requests the first page as the string "1", the same value page was just set to.
        iCircle.getCircleLatestInfo("" + 1);
        initAdapter();
        /**
         *  rcvList加布局管理
         */
        rcvList.addItemDecoration(new DividerItemDecoration(CircleLatestInfoActivity.this, DividerItemDecoration.VERTICAL));
        rcvList.setLayoutManager(new LinearLayoutManager(mContext));
        rcvList.setAdapter(circleLatestDataWBaseAdapter);
        //SmartRefreshLayout加下拉刷新和上拉加载
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 2000 argument delays closing the refresh indicator by a fixed 2000 ms. It
                // does not wait for the response to arrive.
                refreshLayout.finishRefresh(2000);

                page = 1;
                /*非常重要：每次下拉刷新调用接口*/
                iCircle.getCircleLatestInfo(String.valueOf(page));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // The page number is raised before the request. An empty result leaves it
                // raised; a failure lowers it again.
                page++;
                /*非常重要:每次上拉加载调用接口*/
                iCircle.getCircleLatestInfo(String.valueOf(page));
            }


        });

    }

    /**
     * Created in initAdapter with an empty list. Rows only appear once onActionSucc supplies data.
     */
    WBaseRecyclerAdapter<CircleLatestData> circleLatestDataWBaseAdapter;

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //Adapter适配
        circleLatestDataWBaseAdapter = new WBaseRecyclerAdapter<CircleLatestData>(mContext, new ArrayList<>(), R.layout.item_circle_latest_info) {
            @Override
            public void convert(ViewHolder holder, ArrayList<CircleLatestData> list, int position) {
                super.convert(holder, list, position);
                String moment_img = list.get(position).getMoment_img();//发布动态的图
                String nickname = list.get(position).getNickname();//用户昵称
                String msg = list.get(position).getMsg();//消息内容
                String create_time = list.get(position).getCreate_time();//发布时间
                String moment_content = list.get(position).getMoment_content();//动态内容
                String type = list.get(position).getType();

                String headimg = list.get(position).getHeadimg();//用户头像

                SimpleDraweeView sdvPic = holder.getView(R.id.sdv_pic);
                SimpleDraweeView sdvHeadPic = holder.getView(R.id.sdv_head_pic);
                TextView tvName = holder.getView(R.id.tv_name);//用户昵称
                TextView tvContent = holder.getView(R.id.tv_content);//消息内容
                TextView tvCircleContent = holder.getView(R.id.tv_circle_content);//朋友圈内容
                TextView tvCreatTime = holder.getView(R.id.tv_creat_time);//发布时间
                sdvHeadPic.setImageURI(UriUtil.getImage(headimg));//用户头像
                // Type "0" shows a fixed liked-your-post text instead of msg. Any other type shows
                // the server's msg.
                if (type.equals("0")) {
                    tvContent.setText("点赞啦你的动态");
                } else {
                    tvContent.setText(msg);
                }

                tvName.setText(nickname);
                tvCreatTime.setText(create_time);
                tvCircleContent.setText(moment_content);
                sdvPic.setImageURI(UriUtil.getImage(moment_img));


            }
        };
        //Adapter的Item的点击事件
        circleLatestDataWBaseAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                /*进入朋友详情*/
                CircleLatestData circleLatestData = circleLatestDataWBaseAdapter.getList().get(position);
                String mid = circleLatestData.getMid();//跳转时使用的id
                Intent intent = new Intent(mContext, PersonalCircleDetailActivity.class);
                // The post id mid is passed to the detail activity under the key classify_id.
                intent.putExtra("classify_id", mid);
                startActivity(intent);
            }
        });

    }

    //返回上一页
    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * 朋友圈给自己的最新消息通知页面的信息数据监听
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("CIRCLE_LATEST_INFO".equals(result.getAction())) {
            ArrayList<CircleLatestData> dataList = ((CircleLatestResult) result).getData();
            // Example: on page 3 after two pull-ups, a non-empty result is appended. An empty
            // result leaves both the list and page unchanged and shows the no-more-data footer. An
            // empty page 1 after a refresh also keeps the old rows on screen.
            if (!ListUtil.isEmpty(dataList)) {
                if (page == 1) {
                    circleLatestDataWBaseAdapter.setList(dataList);
                } else {
                    circleLatestDataWBaseAdapter.addDatas(dataList);
                }
                circleLatestDataWBaseAdapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();//完
            }

        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // The page > 1 check keeps page at least 1. A failed refresh leaves it at 1, while a
        // failed load of page 2 drops it back to 1, so the next pull-up asks for page 2 again.
        if ("CIRCLE_LATEST_INFO".equals(result.getAction()) && page > 1) {
            page--;
        }
    }
}
