/*
 * Screen for sending a single red packet: the user types an amount and an optional message, and
 * tapping the submit button asks iMoney to create the order. When the server answers with order
 * data, a pay-way dialog offers balance, Alipay or WeChat. The choice is kept in payWayCode and
 * orderId, and a second request goes through iCommon. onActionSucc then reads payWayCode to decide
 * what that response means: start an Alipay payment, start a WeChat payment, or finish. So the
 * dialog choice must come before the pay-info response. PayUtil's callbacks are registered in
 * onCreate and unregistered in onDestroy, and either success callback closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.model.money.RedpackageResult;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IMoney;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;
import com.talrevex.xuanhelp.view.ui.redpackage.RedPackageUseDetailActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout._activity_send_single_peak)
public class RedPackageSentActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.pop_message)
    TextView popMessage;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.ll_amount_layout)
    LinearLayout llAmountLayout;
    @BindView(R.id.et_peak_message)
    EditText etPeakMessage;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_putin)
    Button btnPutin;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Message sent with the packet; it is the default greeting until the user types one and goes
     * back to it when the field is cleared.
     */
    String msg = "大吉大利 恭喜发财";
    IMoney iMoney;
    ICommon iCommon;
    /**
     * Target id read from the launching intent's "classify_id" extra and passed unchanged to the
     * send request.
     */
    String tid;
    String orderId;
    /**
     * Pay method picked in the dialog ("left", "alipay" or "weixin"); it stays empty until a
     * choice is made and decides how a later PAY_WAY_GET response is handled.
     */
    String payWayCode = "";
    private PayUtil mPayUtil;//支付工具类

    private SelectPopupWindow menuWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setFunctionText("红包记录");
        tid = getIntent().getStringExtra("classify_id");
        iMoney = mController.getIMoney(mContext, this);
        iCommon = mController.getiCommen(mContext, this);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the typed amount into the summary text, showing "0.00" instead of an
                // empty string when the field is cleared.
                if (s.toString().equals("")) {
                    tvAmount.setText("0.00");
                } else {
                    tvAmount.setText(s);
                }
            }
        });

        etPeakMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a completely empty field restores the default; any other text, even
                // whitespace, becomes the message.
                if (s.toString().equals("")) {
                    msg = "大吉大利 恭喜发财";
                } else {
                    msg = s.toString();
                }
            }
        });

        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                startActivity(new Intent(mContext, RedPackageUseDetailActivity.class));
            }
        });

        mPayUtil = new PayUtil(this);
        //注册支付回调接口
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                finish();

            }

            @Override
            public void onAlipayFail() {


            }

            @Override
            public void onWxpaySucc() {
                finish();

            }

            @Override
            public void onWxpayFail() {

            }
        });
        // Registration must be balanced by unregistPay in onDestroy, which is why both calls sit
        // in the lifecycle methods.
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


    @OnClick(R.id.btn_putin)
    void doSent() {
        // The only validation here is for an empty field; the raw text is sent as the amount.
        if (etAmount.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入金额");
        } else {
            iMoney.redpackageSentSingle(tid, etAmount.getText().toString(), msg);
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String act = result.getAction();
        // Response to the send request, carrying the order number, amount, balance, pay channels
        // and a flag for whether a payment password exists.
        if ("RED_PACKAEG_SENT_SINGLE".equals(act)) {

            RedpackageResult redpackageResult = (RedpackageResult) result;

            PayDetailData payDetailData = redpackageResult.getData();

            // The password flag arrives as a string and is compared with "true" below; any other
            // value counts as no password.
            final String pwdPayCode = payDetailData.getPwd();
            orderId = payDetailData.getOrder_no();
            final String amount = payDetailData.getAmount();
            String balance = payDetailData.getBalance();
            payDetailData.getBalance();
            ArrayList<String> channels = payDetailData.getChannel();
            // Puts the balance option "left" at the front of the server's channel list before the
            // list is handed to the dialog.
            channels.add(0, "left");

            final PayWayChoiceDialog payWayChoiceDialog = new PayWayChoiceDialog(mContext);
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String code, final String money) {
                    if (code.equals("left")) {
                        //余额付款
                        if (pwdPayCode.equals("true")) {
                            // For a balance payment, the payment password is entered in a popup,
                            // and confirming it sends an MD5 digest of the password rather than
                            // the typed text.
                            payWayCode = "left";
                            menuWindow = new SelectPopupWindow((Activity) mContext, new SelectPopupWindow.OnPopWindowClickListener() {
                                @Override
                                public void onPopWindowClickListener(String s, boolean isOk) {
                                    if (isOk) {
                                        //余额付款
                                        iCommon.getPayWay(money, "balance", "redenvelopes", orderId, MD5.digest(s));
                                    }
                                }
                            });
                            menuWindow.setTitle("请输入支付密码");
                            // The popup's y offset is the decor height minus the bottom of the
                            // visible frame, for example 1920 - 1800 = 120, which lifts the popup
                            // above whatever covers the bottom.
                            Rect frame = new Rect();
                            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                            int h = getWindow().getDecorView().getHeight();

                            menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, h - frame.bottom);
                        } else {
                            // No payment password is set, so the user is sent to the account
                            // security screen instead of paying.
                            ToastUtil.longToast(mContext, "请先设置支付密码");
                            Intent intent = new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent);
                        }

                    } else if (code.equals("alipay")) {
                        // The code is stored before the request so that the matching PAY_WAY_GET
                        // response can be handed to Alipay.
                        payWayCode = "alipay";
                        //支付宝付款
                        iCommon.getPayWay(money, "alipay", "redenvelopes", orderId, "");

                    } else if (code.equals("weixin")) {
                        // WeChat uses its own request, answered with the PAY_WAY_GET_WECHAT action
                        // rather than PAY_WAY_GET.
                        payWayCode = "weixin";
                        //微信付款
                        iCommon.getPayWayWechat(money, "weixin", "redenvelopes", orderId, "");
                    } else if (code.equals("cancel")) {
                        payWayChoiceDialog.cancel();
                    }
                }
            });

            payWayChoiceDialog.showDialog(llMain, channels, amount, balance);


        } else if ("PAY_WAY_GET".equals(act)) {

            Log.e("dfasfdasfas", payWayCode + "--");
            // payWayCode tells which method produced this response, because Alipay and balance
            // payments share the same action.
            if (payWayCode.equals("alipay")) {
                String pay = ((AlipayResult) result).getData().getPay();
                mPayUtil.doAlipay(pay);
            } else if (payWayCode.equals("left")) {
                // A balance payment is finished once this response arrives, so no external payment
                // step follows.
                finish();

            } else if (payWayCode.equals("weixin")) {

            }
        } else if ("PAY_WAY_GET_WECHAT".equals(act)) {
            // Takes the WeChat payment parameters from the response and passes them to PayUtil,
            // whose success callback then closes the screen.
            WXPayInfo wxPayInfo = ((WechatPayResult) result).getData().getPay();
            mPayUtil.doWxpay(wxPayInfo);


        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Any failed action only shows the server's message; the screen stays open.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
