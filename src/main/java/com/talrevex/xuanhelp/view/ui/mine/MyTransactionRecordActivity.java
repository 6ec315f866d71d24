/*
 * Loads the account's whole money record once, when the screen opens, and lists it. onCreate
 * builds an adapter over an empty list, shows a loading dialog and fires the detail request with
 * three empty arguments. The answer comes back through onActionSucc or onActionFail, and both
 * close the dialog. A RED_PACKAGE_USE_DETAIL success replaces the adapter's list and shows or
 * hides the empty hint.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.money.RedPackageUseDetailResult;
import com.talrevex.xuanhelp.model.money.entity.RedPackageUserDetailData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IMoney;

import java.util.ArrayList;

/**
 * 交易记录: every money movement of my account (RED_PACKAGE_USE_DETAIL with no type and no date
 * range), "+" for money in and "-" for money out.
 */
@WLayout(layoutId = R.layout.activity_transaction_record)
public class MyTransactionRecordActivity extends BaseActivity {

    WBaseRecyclerAdapter<RedPackageUserDetailData> wBaseRecyclerAdapter;
    IMoney iMoney;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iMoney = mController.getIMoney(mContext, this);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // The adapter starts with an empty list, so no rows appear until setList runs in
        // onActionSucc.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<RedPackageUserDetailData>(mContext, new ArrayList<RedPackageUserDetailData>(), R.layout.item_red_use_list_detail) {
            @Override
            public void convert(ViewHolder holder, ArrayList<RedPackageUserDetailData> list, int position) {
                super.convert(holder, list, position);
                // Worked example: symbol "0" with amount 12.5 shows "- 12.5". Any other symbol,
                // null included, shows "+12.5" with no space.
                RedPackageUserDetailData data = list.get(position);
                ((TextView) holder.getView(R.id.tv_name)).setText(data.getDescribe());
                ((TextView) holder.getView(R.id.tv_date)).setText(data.getCreate_time());
                // symbol "0" is money out.
                ((TextView) holder.getView(R.id.tv_price)).setText(("0".equals(data.getSymbol()) ? "- " : "+") + data.getAmount());
            }
        };
        RecyclerView rvRecord = (RecyclerView) findViewById(R.id.rv_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecord.setAdapter(wBaseRecyclerAdapter);
        // The dialog is shown before the request and hidden in both callbacks, so a failed call
        // does not leave it on screen.
        LoadingUtil.show(mContext);
        iMoney.redpackageUseListDetail("", "", "");
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // The dialog is hidden for every action, before the action check.
        LoadingUtil.hide();
        if ("RED_PACKAGE_USE_DETAIL".equals(result.getAction())) {
            ArrayList<RedPackageUserDetailData> data = ((RedPackageUseDetailResult) result).getData();
            // When ListUtil reports the data empty, the hint is shown and the adapter gets a fresh
            // ArrayList instead of the result's list.
            boolean empty = ListUtil.isEmpty(data);
            tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            wBaseRecyclerAdapter.setList(empty ? new ArrayList<RedPackageUserDetailData>() : data);
            wBaseRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        LoadingUtil.hide();
        // The server's message is shown. The list keeps what it held, which is empty on first
        // load, and the empty hint is left unchanged.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
