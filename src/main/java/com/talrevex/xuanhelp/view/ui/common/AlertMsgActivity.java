/*
 * Shows system messages in pages. Page 1 is requested on create and on pull-to-refresh; each
 * load-more raises the page counter and asks for the next page. Replies under the "ALERT_MSG"
 * action reach onActionSucc. There page 1 replaces the adapter list and later pages are appended.
 * An empty page 1 swaps the list for the empty state, and an empty later page marks the end of
 * data. The page field is the state shared by the listeners and the callbacks, and onActionFail
 * rolls it back so a failed load-more retries the same page.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.MsgAlertResult;
import com.talrevex.xuanhelp.model.common.entity.AlertMsgList;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;

import java.util.ArrayList;

/**
 * @describe 系统消息
 */

@WLayout(layoutId = R.layout.activity_alert_msg_main)
public class AlertMsgActivity extends BaseActivity {

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView stateView;
    ICommon iCommon;
    WBaseRecyclerAdapter<AlertMsgList> alertMsgListWBaseRecyclerAdapter;
    /**
     * Number of the page most recently requested, starting at 1; onActionSucc reads it to choose
     * between replacing and appending.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iCommon = mController.getiCommen(mContext, this);
        // Asks for page 1 directly, which matches page's initial value.
        iCommon.getAlertMsg("1");
        initAdapter();
        rvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        rvMsg.setAdapter(alertMsgListWBaseRecyclerAdapter);

        // The empty layout is registered up front and shown until onActionSucc gets a page.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The 2000 ms delay ends the refresh animation on a timer, independent of when the
                // reply arrives.
                refreshLayout.finishRefresh(2000);
                // Resetting page before the request makes the reply replace the list instead of
                // appending to it.
                page = 1;
                iCommon.getAlertMsg("1");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Raised before the request, so with pages 1 and 2 loaded the next swipe asks for
                // "3".
                page++;
                iCommon.getAlertMsg(String.valueOf(page));
            }
        });
    }

    private void initAdapter() {
        alertMsgListWBaseRecyclerAdapter = new WBaseRecyclerAdapter<AlertMsgList>(mContext, new ArrayList(), R.layout.item_alert_msg) {
            @Override
            public void convert(ViewHolder holder, ArrayList<AlertMsgList> arrayList, int position) {
                super.convert(holder, arrayList, position);
                AlertMsgList alertMsgList = arrayList.get(position);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvContent = holder.getView(R.id.tv_content);
                tvTime.setText(alertMsgList.getCreate_time());
                tvContent.setText(alertMsgList.getContent());
            }
        };
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("ALERT_MSG".equals(action)) {
            // The message list sits inside the result's data object, not directly in data.
            ArrayList<AlertMsgList> data = ((MsgAlertResult) result).getData().getList();
            if (!ListUtil.isEmpty(data)) {
                // Page 1 (first load or refresh) replaces; later pages append, so two pages of 10
                // give 20 rows.
                if (page == 1) {
                    alertMsgListWBaseRecyclerAdapter.setList(data);
                } else {
                    alertMsgListWBaseRecyclerAdapter.addDatas(data);
                }
                alertMsgListWBaseRecyclerAdapter.notifyDataSetChanged();
                stateView.setVisibility(View.GONE);
            } else {
                // An empty first page hides the list and shows the empty state; an empty later
                // page keeps the rows already loaded.
                if (page == 1) {
                    stateView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    stateView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                    // Stops further load-more calls until a refresh resets the footer.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Rolled back only for ALERT_MSG past page 1, so page never drops below 1. After a failed
        // request for page 3, page returns to 2 and the next swipe asks for 3 again.
        if ("ALERT_MSG".equals(result.getAction()) && page > 1) {
            page--;
        }
    }
}
