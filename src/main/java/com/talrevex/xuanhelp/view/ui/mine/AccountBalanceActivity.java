/*
 * Screen that shows the user's account balance and links to the withdrawal, recharge and
 * transaction-detail screens. Each onResume shows a loading indicator and asks the common
 * controller for the remaining balance, so the amount refreshes after returning from the other
 * screens. A MY_ACCOUNT_LEFT success writes the returned string into tvLeftMoney and hides the
 * indicator; any failure also hides it.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.MyMoneyLeftResult;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;

@WLayout(layoutId = R.layout.activity_account_balance)
public class AccountBalanceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.tv_icon_tag)
    TextView tvIconTag;

    @BindView(R.id.tv_left_money)
    TextView tvLeftMoney;

    @BindView(R.id.btn_charge)
    Button btnCharge;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setFunctionText("交易明细");

        // iCommon is set here, before onResume first runs, because onResume uses it.
        iCommon = mController.getiCommen(mContext,this);



    }

    @Override
    protected void onResume() {
        super.onResume();
        // The indicator stays up until onActionSucc receives MY_ACCOUNT_LEFT or onActionFail runs.
        LoadingUtil.show(mContext);
        iCommon.getMyAccountLeft();
    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }

    @OnClick(R.id.btn_withdraw)
    void doWithDraw(){
        Intent intent = new Intent(mContext,MyWithdrawCashActivity.class);
        //总钱数
        intent.putExtra("classify_id",tvLeftMoney.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.btn_charge)
    void doCharge(){
        startActivity(new Intent(mContext,MyRechargeActivity.class));
    }

    /**
     * 交易的筛选明细
     */
    @OnClick(R.id.btn_function)
    void doFunction(){
        startActivity(new Intent(mContext,AccountBalanceDetailActivity.class));
    }

    ICommon iCommon;

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);

        if("MY_ACCOUNT_LEFT".equals(result.getAction())){
            // The balance arrives as a string and is shown exactly as received, with no
            // formatting.
            String money = ((MyMoneyLeftResult)result).getData();
            tvLeftMoney.setText(money);
            LoadingUtil.hide();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        LoadingUtil.hide();
    }
}
