/*
 * Shows the shop's deposit status and either pays the deposit or refunds it. onCreate requests the
 * deposit info and registers PayUtil, whose listener shows a toast and closes the screen after a
 * successful Alipay or WeChat payment; onDestroy unregisters it. When the deposit response
 * arrives, onActionSucc stores the amount, paid flag and order id and labels the button. The
 * button then either opens a pay-method dialog or requests a refund. For a payment, the returned
 * parameters are handed to PayUtil; after a refund the screen closes.
 */
package com.talrevex.xuanhelp.view.ui.catogary;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.certify.ShopPayData;
import com.talrevex.xuanhelp.model.certify.ShopPaymentPayResult;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.ChargeWayChoiceDialog;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_ensurance)
public class PaymentPayActivity extends BaseActivity{

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_pay_or_not)
    Button btnPayOrNot;



    ICommon iCommon;
    /**
     * Deposit amount from the server, used both in the button label and as the charge amount. It
     * stays empty until the deposit response arrives.
     */
    String money3="";
    /**
     * Paid flag from the deposit response. It stays null until that response is handled, which is
     * the first thing doCharge checks.
     */
    String isBond;
    IShop iShop;
    /**
     * Order id from the deposit response, sent with each payment request.
     */
    String oid="";
    private PayUtil mPayUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iShop = mController.getiShop(mContext,this);
        iCommon = mController.getiCommen(mContext,this);
        //获取保证金信息
        iShop.shopEnsurence();
        mPayUtil = new PayUtil(this);
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                ToastUtil.shortToast(mContext,"缴纳成功");
                PaymentPayActivity.this.finish();
            }

            @Override
            public void onAlipayFail() {

            }

            @Override
            public void onWxpaySucc() {

                ToastUtil.shortToast(mContext,"缴纳成功");
                PaymentPayActivity.this.finish();
            }

            @Override
            public void onWxpayFail() {

            }
        });
        // Paired with unregistPay in onDestroy.
        mPayUtil.registPay();
    }


    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }

    @OnClick(R.id.btn_pay_or_not)
    void doCharge(){
        // deposit info not loaded yet
        if(isBond == null) return;
        // Only "0" offers payment; any other non-null value, including "1", requests a refund.
        if(isBond.equals("0")){
            //未缴纳保证金
            if(money3.equals("")) return;

            // The dialog offers exactly these two ways, and payWay matches on the same two
            // strings.
            ArrayList<String> wayList = new ArrayList<>();
            wayList.add("alipay");
            wayList.add("weixin");

            ChargeWayChoiceDialog chargeDialog = new ChargeWayChoiceDialog(mContext);
            chargeDialog.setPayWayListener(new ChargeWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String way, String dialogType) {
                    if(way.equals("alipay")){
                        // Both payment requests are tagged "bond" and carry the stored amount and
                        // oid.
                        iCommon.getPayWay(money3, "alipay", "bond", oid,"");
                    }else if(way.equals("weixin")){
                        iCommon.getPayWayWechat(money3, "weixin", "bond",oid,"");

                    }
                }
            });
            chargeDialog.showDialog(rlMain,wayList);

        }else {
            //已缴纳保证金
            //退还保证金
            iShop.shopEnsurenceRefund();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPayUtil.unregistPay();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);

        String action = result.getAction();
        // 获取保证金信息
        if("SHOP_ENSURENCE_PAYMENT".equals(action)){
            ShopPayData data = ((ShopPaymentPayResult)result).getData();
            money3 = data.getAmount();
            isBond=data.getIs_bond();
            oid = data.getOid();

            // The label shows the paid state only for "1"; any other value shows the pay prompt
            // with the amount.
            if(isBond.equals("1")){
                //已缴纳保证金
                tvInfo.setText("保证金已缴纳");
                btnPayOrNot.setText("缴纳金退回(账户余额):"+money3);
            }else {
                //未缴纳保证金
                btnPayOrNot.setText("立即缴纳:"+money3);
            }

        }
        // The Alipay response carries an order string and the WeChat one a WXPayInfo object. Each
        // is handed to PayUtil, whose listener finishes the activity when the payment succeeds.
        if("PAY_WAY_GET".equals(action)) {
            String info = ((AlipayResult)result).getData().getPay();
            mPayUtil.doAlipay(info);
        }else if("PAY_WAY_GET_WECHAT".equals(action)){
            WXPayInfo pay = ((WechatPayResult)result).getData().getPay();
            mPayUtil.doWxpay(pay);
        }else if ("SHOP_ENSURENCE_REFUND".equals(action)){
            ToastUtil.shortToast(mContext,"退款成功");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }
}
