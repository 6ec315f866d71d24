/*
 * Runs the screen for sending a red packet to a group: the user enters a packet count, an amount
 * and an optional message, and sees a running total. Submitting sends these through iMoney. The
 * success result opens a pay-way dialog, and the chosen way leads to a balance payment behind a
 * password popup, or to an Alipay or WeChat order request through iCommon. The PAY_WAY_GET and
 * PAY_WAY_GET_WECHAT results then hand off to PayUtil, and a successful payment closes the screen.
 * typeRedpackage, msg, orderId and payWayCode carry state between these callbacks. registPay in
 * onCreate must be paired with unregistPay in onDestroy.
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

@WLayout(layoutId = R.layout._activity_send_group_peak)
public class RedPackageGroupSentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.pop_message)
    TextView popMessage;
    @BindView(R.id.et_peak_num)
    EditText etPeakNum;
    @BindView(R.id.tv_ge)
    TextView tvGe;
    @BindView(R.id.ll_peak_num_layout)
    LinearLayout llPeakNumLayout;
    @BindView(R.id.tv_group_member_num)
    TextView tvGroupMemberNum;
    @BindView(R.id.tv_peak_amount_icon)
    TextView tvPeakAmountIcon;
    @BindView(R.id.et_peak_amount)
    EditText etPeakAmount;
    @BindView(R.id.ll_peak_amount_layout)
    LinearLayout llPeakAmountLayout;
    @BindView(R.id.tv_peak_type)
    TextView tvPeakType;
    @BindView(R.id.et_peak_message)
    EditText etPeakMessage;
    @BindView(R.id.tv_amount_for_show)
    TextView tvAmountForShow;
    @BindView(R.id.btn_putin)
    Button btnPutin;
    @BindView(R.id.tv_peak_type_t)
    TextView tvPeakTypeT;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Both controllers take this activity, which receives their results through onActionSucc and
     * onActionFail.
     */
    IMoney iMoney;
    ICommon iCommon;
    /**
     * Group id read from the "classify_id" extra; doSent passes it unchanged to
     * redpackageSentGroup.
     */
    String tid;
    /*
    1、拼手气 0、普通
     */
    String typeRedpackage = "1";
    /**
     * Default blessing text, sent whenever the message field is empty.
     */
    String msg = "大吉大利 恭喜发财";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setFunctionText("红包记录");
        tid = getIntent().getStringExtra("classify_id");
        // Must be created before the listeners below, since doSent and the pay callbacks use these
        // controllers.
        iMoney = mController.getIMoney(mContext,this);
        iCommon = mController.getiCommen(mContext,this);
        // Editing either the count or the amount recomputes the displayed total.
        etPeakNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                countTotal();
            }
        });

        etPeakAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("fdasfafsa", "" + etPeakNum.getText().toString() + "-");
                countTotal();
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
                // Clearing the field restores the default text, so msg is never sent empty.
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
        // Only the success callbacks act: each closes the screen. Failures leave the screen open
        // so the user can retry.
        mPayUtil = new PayUtil(this);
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
        // Registration lets PayUtil report payment results to the listener above; onDestroy undoes
        // it.
        mPayUtil.registPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPayUtil.unregistPay();
    }

    /**
     * Switches between mode "1" and mode "0" and relabels the amount field to match (total vs.
     * per-packet amount). It then recomputes, because the same typed number now means something
     * else.
     */
    @OnClick(R.id.tv_peak_type_t)
    void doRedType() {
        if (typeRedpackage.equals("1")) {
            tvPeakAmountIcon.setText("单个金额");
            tvPeakType.setText("当前红包为普通红包,");
            tvPeakTypeT.setText("改为拼手气红包");
            typeRedpackage = "0";
            countTotal();
        } else if (typeRedpackage.equals("0")) {
            tvPeakType.setText("当前红包为拼手气红包,");
            tvPeakTypeT.setText("改为普通红包");
            tvPeakAmountIcon.setText("总金额");
            typeRedpackage = "1";
            countTotal();
        }
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * Validates that count and amount are non-empty, then submits. The raw amount text is sent, so
     * in mode "0" it is the per-packet amount, not the displayed total.
     */
    @OnClick(R.id.btn_putin)
    void doSent() {
        if (etPeakNum.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请选择红包个数");
            return;
        } else if (etPeakAmount.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入金额");
            return;
        }
        iMoney.redpackageSentGroup(tid, etPeakAmount.getText().toString(), msg, typeRedpackage, etPeakNum.getText().toString());
    }

    SelectPopupWindow menuWindow;

    /**
     * Order number from the RED_PACKAGE_SENT_GROUP result; every later payment request for this
     * packet reuses it.
     */
    String orderId;
    private PayUtil mPayUtil;

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // The send result carries the order, its amount, the balance, whether a payment password
        // exists, and the usable channels.
        if ("RED_PACKAGE_SENT_GROUP".equals(action)) {
            RedpackageResult mResult = (RedpackageResult) result;
            PayDetailData detailData = mResult.getData();
            final String pwdPayCode = detailData.getPwd();
            orderId = detailData.getOrder_no();
            String amount = detailData.getAmount();
            String balance = detailData.getBalance();
            ArrayList<String> channel = detailData.getChannel();
            // Inserts the balance option at the front of the channel list passed to the dialog.
            channel.add(0, "left");
            final PayWayChoiceDialog dialog = new PayWayChoiceDialog(mContext);
            dialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String wayValue, final String money) {
                    // Set before branching so any choice defaults to balance; the alipay and
                    // weixin branches overwrite it. PAY_WAY_GET later reads it, since balance and
                    // Alipay requests return the same action.
                    payWayCode = "left";
                    if (wayValue.equals("left")) {
                        // The server sends "true" when a payment password exists. Otherwise the
                        // user is sent to the account safety screen to set one.
                        if (pwdPayCode.equals("true")) {
                            menuWindow = new SelectPopupWindow((Activity) mContext,
                                    new SelectPopupWindow.OnPopWindowClickListener() {
                                        @Override
                                        public void onPopWindowClickListener(String pwd, boolean confirm) {
                                            if (confirm) {
                                                // The password is sent as an MD5 digest, never as
                                                // typed text.
                                                iCommon.getPayWay(money, "balance", "redenvelopes", orderId, MD5.digest(pwd));
                                            }
                                        }
                                    });
                            menuWindow.setTitle("请输入支付密码");
                            Rect rect = new Rect();
                            // The y offset is the window height minus the bottom of the visible
                            // frame, lifting the popup above whatever covers the bottom. For
                            // example, a 1920 px window with a visible bottom of 1200 gives an
                            // offset of 720.
                            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                            int bottomHeight = getWindow().getDecorView().getHeight();
                            menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, bottomHeight - rect.bottom);
                        } else {
                            ToastUtil.longToast(mContext, "请先设置支付密码");
                            Intent intent = new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent);
                        }

                    } else if (wayValue.equals("alipay")) {
                        payWayCode = "alipay";
                        iCommon.getPayWay(money, "alipay", "redenvelopes", orderId, "");
                    } else if (wayValue.equals("weixin")) {
                        payWayCode = "weixin";
                        iCommon.getPayWayWechat(money, "weixin", "redenvelopes", orderId, "");
                    } else if (wayValue.equals("cancel")) {

                        dialog.cancel();
                    }
                }
            });
            dialog.showDialog(llMain, channel, amount, balance);
        }
        // Interpreted by payWayCode. For Alipay the result holds an order string for the SDK. For
        // balance the payment is already done, so the screen simply closes.
        if ("PAY_WAY_GET".equals(action)) {
            Log.e("dfasfdasfas", "" + payWayCode+"--");
            if (payWayCode.equals("alipay")) {
                AlipayResult mResult = (AlipayResult) result;
                String alipay = mResult.getData().getPay();
                mPayUtil.doAlipay(alipay);
            } else if (payWayCode.equals("left")) {
                finish();
            } else if (payWayCode.equals("weixin")) {
            }

        } else if ("PAY_WAY_GET_WECHAT".equals(action)) {
            WechatPayResult mResult = (WechatPayResult) result;
            WXPayInfo wechat = mResult.getData().getPay();
            mPayUtil.doWxpay(wechat);
        }

    }

    String payWayCode = "";

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    /**
     * Shows "0.00" while the count or amount is empty or the amount starts with ".". In mode "1"
     * it echoes the typed total. In mode "0" it multiplies: amount 2.5 with count 4 shows "10.0",
     * since double concatenation does not pad to two decimals.
     */
    public void countTotal() {
        if (etPeakNum.getText().toString().equals("")) {
            tvAmountForShow.setText("0.00");
            return;
        } else if (etPeakAmount.getText().toString().equals("")) {
            tvAmountForShow.setText("0.00");
            return;
        } else if (etPeakAmount.getText().toString().startsWith(".")) {
            tvAmountForShow.setText("0.00");
            return;
        }
        if (typeRedpackage.equals("1")) {
            tvAmountForShow.setText(etPeakAmount.getText().toString());
        } else {
            double b = Double.parseDouble(etPeakAmount.getText().toString());
            int j = Integer.parseInt(etPeakNum.getText().toString());
            tvAmountForShow.setText(b * j + "");
        }
    }
}
