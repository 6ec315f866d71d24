/*
 * Screen that lists balance transactions in a RecyclerView; each row shows a description, a time
 * and a signed amount. onCreate builds the adapter, shows a loading indicator and asks the money
 * controller for the unfiltered list. A RED_PACKAGE_USE_DETAIL success puts the list into the
 * adapter, or shows the empty state when the list has no items. The filter button opens
 * FilterExchangeActivity, and a FilterChangeEvent posted on EventBus triggers a new request with
 * its start and end values. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Intent;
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
import com.talrevex.xuanhelp.eventbus.FilterChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.money.RedPackageUseDetailResult;
import com.talrevex.xuanhelp.model.money.entity.RedPackageUserDetailData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.photo.TestUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IMoney;
import com.talrevex.xuanhelp.view.custom.TitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@WLayout(layoutId = R.layout.activity_account_balance_detail)
public class AccountBalanceDetailActivity extends BaseActivity {
    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    /**
     * Created in initAdapter with an empty list; onActionSucc replaces that list with each
     * non-empty reply.
     */
    WBaseRecyclerAdapter<RedPackageUserDetailData> wBaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // iMoney must exist before the request below and before any filter event arrives in
        // onEvent.
        iMoney = mController.getIMoney(mContext,this);

        new TestUtil().getPicList();

        // The adapter has to be built before setAdapter below receives it.
        initAdapter();

        rvFavPrd.setLayoutManager(new LinearLayoutManager(mContext));

        rvFavPrd.setAdapter(wBaseRecyclerAdapter);

        LoadingUtil.show(mContext);
        //不限类型和日期
        iMoney.redpackageUseListDetail("","","");

        stateView.setEmptyResource(R.layout.view_empty);
        // The empty layout shows first; onActionSucc later decides which of stateView and
        // refreshLayout stays visible.
        stateView.showEmpty();

        tvTitle.setFunctionText("筛选");

        // mContext, not this, is registered as the subscriber, and onDestroy unregisters the same
        // object, so the two calls must stay matched.
        EventBus.getDefault().register(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<RedPackageUserDetailData>(mContext, new ArrayList<RedPackageUserDetailData>(), R.layout.item_red_use_list_detail) {
            @Override
            public void convert(ViewHolder holder, ArrayList<RedPackageUserDetailData> list, int position) {
                super.convert(holder, list, position);

                // The binding code reads symbol with equals, so it must not be null for any row.
                RedPackageUserDetailData redPackageUserDetailData = list.get(position);
                String symbol = redPackageUserDetailData.getSymbol();
                String describe = redPackageUserDetailData.getDescribe();
                String create_time = redPackageUserDetailData.getCreate_time();
                String amount = redPackageUserDetailData.getAmount();
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvDate = (TextView) holder.getView(R.id.tv_date);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);

                // Symbol "0" shows as "- " followed by the amount, and any other value as "+"
                // followed by the amount; for example, symbol "0" with amount "5.00" shows "-
                // 5.00", and symbol "1" shows "+5.00".
                if(symbol.equals("0")){//红包-
                    tvPrice.setText("- "+amount);
                }else {//+
                    tvPrice.setText("+"+amount);
                }


                tvName.setText(describe);
                tvDate.setText(create_time);

            }
        };
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_function)
    void doFunction(){

        startActivity(new Intent(mContext,FilterExchangeActivity.class));
    }

    IMoney iMoney;


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);

        if("RED_PACKAGE_USE_DETAIL".equals(result.getAction())){
            RedPackageUseDetailResult redPackageUseDetailResult = (RedPackageUseDetailResult) result;
            ArrayList<RedPackageUserDetailData> data = redPackageUseDetailResult.getData();

            // A non-empty list shows the refresh layout and hides the state view. An empty list
            // does the reverse and leaves the adapter's previous rows in place.
            if(!ListUtil.isEmpty(data)){
                // The null checks guard against views that unbind has already set to null.
                if(refreshLayout!=null){
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if(stateView!=null){
                    stateView.setVisibility(View.GONE);
                }
                wBaseRecyclerAdapter.setList(data);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }else{
                if(refreshLayout!=null){
                    refreshLayout.setVisibility(View.GONE);
                }
                if(stateView!=null){
                    stateView.setVisibility(View.VISIBLE);

                }
            }

        }
        // The loading indicator is hidden for every success, whatever its action.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }

    /**
     * 筛选的条件
     * @param filterChangeEvent
     */
    @Subscribe
    public void onEvent(FilterChangeEvent filterChangeEvent){

        // start and end pass straight through as the second and third arguments; the first stays
        // empty, as in onCreate.
        String start = filterChangeEvent.getStart();
        String end = filterChangeEvent.getEnd();
        iMoney.redpackageUseListDetail("",start,end);
    }
}
