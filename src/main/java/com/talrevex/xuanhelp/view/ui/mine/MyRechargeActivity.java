/*
 * Lets the user top up an account. An amount typed into tvnMoney and a payment method picked in a
 * dialog lead to a request through ICommon, and its reply is handed to PayUtil to start Alipay or
 * WeChat Pay. Replies arrive in onActionSucc, where the action tag decides which result type to
 * cast and which payment path to start. PayUtil is registered in onCreate and unregistered in
 * onDestroy. Its success callbacks show a toast and close the screen.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.ChargeWayChoiceDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_my_recharge)
public class MyRechargeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView   tvTitle;
    @BindView(R.id.btn_charge)
    Button      btnCharge;
    @BindView(R.id.iv_tag)
    ImageView   ivTag;
    @BindView(R.id.cv_view)
    CardView    cvView;
    @BindView(R.id.tvn_money)
    EditText    tvnMoney;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    private SelectPopupWindow menuWindow;
    ICommon iCommon;
    /**
     * Created once per activity in onCreate; its listener is the only place a finished payment is
     * reported back to this screen.
     */
    private PayUtil mPayUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iCommon = mController.getiCommen(mContext, this);

        mPayUtil = new PayUtil(this);
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                ToastUtil.shortToast(mContext, "充值成功");
                finish();
            }

            @Override
            public void onAlipayFail() {

            }

            @Override
            public void onWxpaySucc() {
                ToastUtil.shortToast(mContext, "充值成功");
                finish();
            }

            @Override
            public void onWxpayFail() {

            }
        });
        // Registered once here and paired with unregistPay in onDestroy.
        mPayUtil.registPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPayUtil.unregistPay();
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_charge)
    void doCharge() {
        // Only a blank or all-space amount is rejected; any other text, numeric or not, is sent on
        // after trimming.
        if (tvnMoney.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入金额");
        } else {
            // The dialog is offered exactly these two method keys, and payWay below compares its
            // argument against the same strings.
            ArrayList<String> list = new ArrayList<>();
            list.add("alipay");
            list.add("weixin");
            ChargeWayChoiceDialog chargeWayChoiceDialog = new ChargeWayChoiceDialog(mContext);
            chargeWayChoiceDialog.setPayWayListener(new ChargeWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String payWay, String payName) {
                    // Each key selects a different request, both marked "recharge"; the amount is
                    // read and trimmed again when the method is picked, not when the button was
                    // pressed.
                    if (payWay.equals("alipay"))
                        iCommon.getPayWay(tvnMoney.getText().toString().trim(), "alipay", "recharge", "", "");
                    else if (payWay.equals("weixin"))
                        iCommon.getPayWayWechat(tvnMoney.getText().toString().trim(), "weixin", "recharge", "", "");
                }
            });
            chargeWayChoiceDialog.showDialog(llMain, list);
        }
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // The action decides the cast: PAY_WAY_GET carries an AlipayResult whose pay string goes
        // to doAlipay, and PAY_WAY_GET_WECHAT carries a WechatPayResult whose pay info goes to
        // doWxpay. Other actions get only the base handling.
        if ("PAY_WAY_GET".equals(action)) {
            String alipayInfo = ((AlipayResult) result).getData().getPay();
            mPayUtil.doAlipay(alipayInfo);
        } else if ("PAY_WAY_GET_WECHAT".equals(action)) {
            WXPayInfo wxPayInfo = ((WechatPayResult) result).getData().getPay();
            mPayUtil.doWxpay(wxPayInfo);
        }
    }

}
