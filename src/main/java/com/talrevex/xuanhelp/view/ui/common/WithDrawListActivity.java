/*
 * Shows the user's withdrawal records in a single list. onCreate builds the adapter, attaches it
 * to the RecyclerView, asks the ICommon object from mController for the list, and shows the empty
 * state until a reply arrives. onActionSucc picks out the reply by its action name and either
 * fills the adapter or keeps the empty view visible. The adapter's convert turns each record's
 * state, type, account, amount and time into one row. The matching binding class injects the views
 * and nulls them on unbind, which is why they are checked for null before each visibility change.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.WithDrawListResult;
import com.talrevex.xuanhelp.model.common.entity.WithDrawListData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.photo.TestUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_account_balance_detail_with_draw)
public class WithDrawListActivity extends BaseActivity {

    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView stateView;

    /**
     * Set in onCreate before getWishDrawMoneyList is called on it.
     */
    ICommon iCommon;
    /**
     * Created with an empty list in initAdapter; each successful reply replaces its list as a
     * whole.
     */
    WBaseRecyclerAdapter<WithDrawListData> wBaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestUtil testUtil = new TestUtil();
        testUtil.getPicList();
        iCommon = mController.getiCommen(mContext, this);
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(mContext));//设置布局模式
        rvFavPrd.setAdapter(wBaseRecyclerAdapter);

        iCommon.getWishDrawMoneyList();
        // Start on the empty view; onActionSucc swaps it for the list only when the reply has
        // records, and onActionFail here changes no view.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();

    }


    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<WithDrawListData>(mContext, new ArrayList<>(), R.layout.item_with_draw) {
            @Override
            public void convert(ViewHolder holder, ArrayList<WithDrawListData> list, int position) {
                super.convert(holder, list, position);


                String type = list.get(position).getType();
                String account = list.get(position).getAccount();
                final String update_time = list.get(position).getUpdate_time();
                String amount = list.get(position).getAmount();
                String state = list.get(position).getState();

                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvDate = (TextView) holder.getView(R.id.tv_date);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvState = (TextView) holder.getView(R.id.tv_state);

                // State codes map to pending review ("0"), success ("1") and failure ("2"); any
                // other code leaves tvState's text as it was.
                if (state.equals("0")) {
                    tvState.setText("提现审核中");
                } else if (state.equals("1")) {
                    tvState.setText("提现成功");
                } else if (state.equals("2")) {
                    tvState.setText("提现失败");
                }
                // The amount is shown as outgoing with a leading minus, e.g. "50.00" becomes "-
                // 50.00"; the string is not parsed.
                tvPrice.setText("- " + amount);
                // Only the exact type "alipay" gets the Alipay label; every other type, including
                // a differently cased one, is labelled as a bank card.
                if (type.equals("alipay")) {
                    tvName.setText("支付宝：" + account);
                } else {
                    tvName.setText("银行卡：" + account);
                }

                tvDate.setText(update_time);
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
        // The action string must match the reply's action exactly; any other action does nothing
        // here.
        if ("WITH_DRAW_LIST_RECOURD".equals(action)) {
            WithDrawListResult withDrawListResult = (WithDrawListResult) result;
            ArrayList<WithDrawListData> orderList = withDrawListResult.getData();
            if (!ListUtil.isEmpty(orderList)) {
                // unbind may already have nulled these views if the reply arrives late, so each
                // one is checked before use.
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
                // The whole list is replaced, because this screen has no paging.
                wBaseRecyclerAdapter.setList(orderList);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty result hides the list area and shows the empty view, but leaves any
                // earlier rows in the adapter.
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.GONE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }

}
