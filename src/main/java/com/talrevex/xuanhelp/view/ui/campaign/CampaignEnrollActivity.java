/*
 * Collects a name and phone number for a campaign, sends the enrollment, and for paid campaigns
 * runs a payment flow by account balance with a password, Alipay or WeChat Pay. onCreate sets the
 * button label from the intent extras. doPayOrNot sends the enroll request, and onActionSucc
 * dispatches each server reply by its action name. A CAPMAIGN_ENROLL reply either closes a free
 * enrollment or fills orderId, payMoney, myMoney and list and opens the pay-way dialog. The
 * channel picked there is stored in payWayCode and read again when PAY_WAY_GET comes back, and
 * PayUtil's listener closes the screen on success or reopens the dialog on failure.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;
import com.talrevex.xuanhelp.model.task.TaskSentDetailResult;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICampaign;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.OrderPayCancelDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_campaign_enroll)
public class CampaignEnrollActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    @BindView(R.id.btn_pay_or_not)
    Button btnPayOrNot;
    @BindView(R.id.etn_name)
    EditText etnName;
    @BindView(R.id.etn_phone_num)
    EditText etnPhoneNum;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.rl_main)
    RelativeLayout llMain;
    PayWayChoiceDialog payWayChoiceDialog;
    private SelectPopupWindow menuWindow;
    /**
     * Raw price string from the intent; it is compared as text, not parsed as a number.
     */
    String accountPrice;
    /**
     * Payment channels from the enroll reply, with "left" (balance) inserted at the front.
     */
    ArrayList<String> list;
    String isFree;
    ICampaign iCampaign;
    String id;
    String payMoney;
    String myMoney;
    String orderId;


    private PayUtil mPayUtil;
    /**
     * Empty until the user picks a channel, so a PAY_WAY_GET reply that arrives before then
     * matches no branch.
     */
    String payWayCode = "";
    ICommon iCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iCommon = mController.getiCommen(mContext,this);
        // The "classify_id" extra is compared with "yes" below, so callers must supply it and
        // "price", or the equals calls throw.
        isFree = getIntent().getStringExtra("classify_id");
        id = getIntent().getStringExtra("order_id");
        accountPrice = getIntent().getStringExtra("price");

        // Example: isFree "no" and price "12.50" give the label "付款 ¥ 12.50"; price "0" or "0.00"
        // gives the enroll label. doPayOrNot later reads this label to choose the request flag.
        if(isFree.equals("yes")){
            btnPayOrNot.setText("报名");
        }else {
            if(accountPrice.equals("0")||accountPrice.equals("0.00")){
                btnPayOrNot.setText("报名");
            }else {
                btnPayOrNot.setText("付款 "+"¥ "+accountPrice);
            }
        }


        iCampaign = mController.getICampaign(mContext,this);

        mPayUtil = new PayUtil(this);
        // Both success callbacks end the screen. Both failure callbacks reshow the choice dialog,
        // which exists only after a paid CAPMAIGN_ENROLL reply has been handled.
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {

            @Override
            public void onAlipaySucc() {
                showDialog();
            }

            @Override
            public void onAlipayFail() {
                payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);

            }

            @Override
            public void onWxpaySucc() {

                showDialog();
            }

            @Override
            public void onWxpayFail() {
                payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);

            }
        });
        // Paired with unregistPay in onDestroy, so the listener is released with the activity.
        mPayUtil.registPay();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPayUtil.unregistPay();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String actionName = result.getAction();
        if ("CAPMAIGN_ENROLL".equals(actionName)) {
            // The free path here checks only the price, and it publishes a PostEvent so
            // subscribers elsewhere can react before the screen closes.
            if (accountPrice.equals("0")||accountPrice.equals("0.00")){
                EventBus.getDefault().post(new PostEvent());
                finish();
            }else {
                LoadingUtil.hide();
                final PayDetailData data
                        = ((TaskSentDetailResult) result).getData();
                // "true" means a payment password is set; the balance option needs it.
                final String pwdPayCode = data.getPwd();
                orderId = data.getOrder_no();
                payMoney = data.getAmount();
                myMoney = data.getBalance();
                data.getBalance();
                list = data.getChannel();
                // Puts the balance option first; the same list is passed to every later showDialog
                // call.
                list.add(0,"left");
                payWayChoiceDialog = new PayWayChoiceDialog(mContext);
                // code is "left", "alipay", "weixin" or "cancel". money is passed through
                // unchanged to the pay request.
                payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                    @Override
                    public void payWay(String code, final String money) {
                        if (code.equals("left")){
                            if (pwdPayCode.equals("true")){
                                payWayCode = "left";
                                // OK sends a balance payment with the MD5 digest of the typed
                                // password. A "cancel" result reopens the channel dialog, and any
                                // other result does nothing.
                                menuWindow = new SelectPopupWindow(((Activity) mContext),  new SelectPopupWindow.OnPopWindowClickListener() {
                                    @Override
                                    public void onPopWindowClickListener(String payString, boolean btnOk) {
                                        if(btnOk){
                                            iCommon.getPayWay(money,"balance","activity",orderId,MD5.digest(payString));
                                        }else if (payString.equals("cancel")){
                                            payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);

                                        }




                                    }
                                });
                                menuWindow.setTitle("请输入支付密码");
                                // height - frame.bottom is the strip below the visible area. For
                                // example, a 1920 px decor view with a visible bottom of 1776
                                // gives 144, so the popup sits just above that strip.
                                Rect frame= new Rect();
                                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                                int height= getWindow().getDecorView().getHeight();
                                menuWindow.showAtLocation( getWindow().getDecorView(), Gravity.BOTTOM, 0, height-frame.bottom);
                            }else {
                                // Without a password the user is sent to account security, and the
                                // channel dialog is not reshown.
                                ToastUtil.longToast(mContext,"请先设置支付密码");
                                Intent intent = new Intent(mContext, MyAccountSafeActivity.class);
                                startActivity(intent);
                            }
                        }else if (code.equals("alipay")){
                            payWayCode = "alipay";
                            // For Alipay and WeChat, payWayCode is set before the request so the
                            // reply can be routed.
                            iCommon.getPayWay(money,"alipay","activity",orderId,"");
                        }else if (code.equals("weixin")){
                            payWayCode = "weixin";
                            iCommon.getPayWayWechat(money,"weixin","activity",orderId,"");
                        }else if (code.equals("cancel")){
                            // Confirming the cancel dialog closes the screen; dismissing it leaves
                            // the order in place.
                            OrderPayCancelDialog orderPayCancelDialog = new OrderPayCancelDialog(mContext);
                            orderPayCancelDialog.setCartDeleteListener(new OrderPayCancelDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {
                                    finish();

                                }
                            });
                            orderPayCancelDialog.showDialog(llMain);
                        }
                    }
                });

                payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
            }

        } else if ("PAY_WAY_GET".equals(actionName)) {

            Log.e("dfasfdasfas",payWayCode+"--");
            // The channel comes from payWayCode, not from the reply. For "alipay" the server's
            // signed order string is handed to PayUtil, and for "left" the balance payment is
            // already complete, so the screen closes.
            if (payWayCode.equals("alipay")){
                String sign = ((AlipayResult) result).getData().getPay(); //后台返回的支付信息
                mPayUtil.doAlipay(sign);
            }else if (payWayCode.equals("left")) {
                showDialog();
            }else if (payWayCode.equals("weixin")) {

            }
        } else if ("PAY_WAY_GET_WECHAT".equals(actionName)) {
            // The WeChat order data goes to PayUtil, and the outcome arrives through the
            // OnPayListener set in onCreate.
            WXPayInfo wxPayInfo = ((WechatPayResult) result).getData().getPay();
            mPayUtil.doWxpay(wxPayInfo);
        }else if ("CAPMAIGN_PAY".equals(actionName)) {


        }else if ("CAPMAIGN_ENROLL_TAG".equals(actionName)) {
            // Reports success and closes the screen.
            ToastUtil.shortToast(mContext,"报名成功");
            finish();
        }

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Every failed request shows the server's message.
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_pay_or_not)
    void doPayOrNot() {
        // Only empty fields are rejected; whitespace or a malformed phone number is still sent.
        if (etnName.getText().toString().equals("")){
            ToastUtil.shortToast(mContext,"请填写姓名");
        }else if (etnPhoneNum.getText().toString().equals("")){
            ToastUtil.shortToast(mContext,"请填写手机号码");
        }else {
            // Flag "0" is sent for the enroll label and "1" for the pay label.
            if (btnPayOrNot.getText().equals("报名")){
                iCampaign.getCampaignEnroll(id,etnName.getText().toString(),etnPhoneNum.getText().toString(),"0");
            }else {
                iCampaign.getCampaignEnroll(id,etnName.getText().toString(),etnPhoneNum.getText().toString(),"1");
            }
        }
    }

    /**
     * Used as the success path for every payment channel; it only closes the screen.
     */
    public void showDialog() {
        finish();
    }
}
