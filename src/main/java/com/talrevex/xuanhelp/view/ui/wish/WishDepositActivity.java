/*
 * Lets the user deposit an amount into a wish and pay it by balance, Alipay or WeChat Pay. Each of
 * the three buttons sends the typed amount to iWish.wishDeposit; its WISH_DEPOSIT result carries
 * an order number, amount, balance, a password flag and the offered channels, and opens a
 * PayWayChoiceDialog. The chosen way calls iCommon.getPayWay or getPayWayWechat, whose results
 * return to onActionSucc as PAY_WAY_GET or PAY_WAY_GET_WECHAT and are dispatched on payWayCode.
 * Balance payments finish on that result; Alipay and WeChat hand off to PayUtil, which is
 * registered in onCreate, unregistered in onDestroy and closes the screen on success.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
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
import com.talrevex.xuanhelp.model.wish.WishMoneyResult;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IWish;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.OrderPayCancelDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_wish_deposit)
public class WishDepositActivity extends BaseActivity {

    /**
     * Read from the classify_id extra.
     */
    String wishID;

    @BindView(R.id.tvn_money)
    EditText tvnMoney;
    @BindView(R.id.btn_left_money)
    Button btnLeftMoney;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.btn_alipay)
    Button btnAlipay;
    @BindView(R.id.btn_weichat)
    Button btnWeichat;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.cv_view)
    CardView cvView;

    ArrayList<String> list;

    /**
     * Set from the WISH_DEPOSIT result and reused when the choice dialog is reopened and in the
     * later getPayWay calls.
     */
    String payMoney;
    String myMoney;
    String orderId;

    ICommon iCommon;
    IWish iWish;
    PayWayChoiceDialog payWayChoiceDialog;

    @BindView(R.id.tv_title)
    TitleView tvTitle;

    /**
     * The way the last pay request used; onActionSucc reads it to tell balance from Alipay
     * results, so it must be set before getPayWay is called.
     */
    String payWayCode = "";

    private PayUtil mPayUtil;
    private SelectPopupWindow menuWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wishID = getIntent().getStringExtra("classify_id");
        iCommon = mController.getiCommen(mContext, this);
        iWish = mController.getIWish(mContext, this);

        mPayUtil = new PayUtil(this);
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                ToastUtil.shortToast(mContext,"存入成功");
                finish();

            }

            @Override
            public void onWxpaySucc() {
                ToastUtil.shortToast(mContext,"存入成功");
                finish();


            }

            @Override
            public void onAlipayFail() {

            }

            @Override
            public void onWxpayFail() {

            }
        });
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

    @OnClick(R.id.btn_alipay)
    void doBtnAlipay() {

        // Only an empty field is rejected here; any other text goes to wishDeposit as typed.
        if (tvnMoney.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext,"请输入金额");

        } else {

            // This value is overwritten by whichever way is then picked in the choice dialog.
            payWayCode = "alipay";
            iWish.wishDeposit(tvnMoney.getText().toString());

        }



    }

    @OnClick(R.id.btn_weichat)
    void doBtnWePay() {
        if (tvnMoney.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext,"请输入金额");

        } else {

            payWayCode = "weixin";
            iWish.wishDeposit(tvnMoney.getText().toString());

        }

    }

    @OnClick(R.id.btn_confirm)
    void doConfirm() {

        if (tvnMoney.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext,"请输入金额");

        } else {

            // Unlike the two pay buttons, confirm leaves payWayCode as it was.
            iWish.wishDeposit(tvnMoney.getText().toString());

        }


    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();


        // PAY_WAY_GET answers both balance and Alipay requests, so payWayCode tells them apart;
        // the "weixin" branch does nothing because WeChat answers come as PAY_WAY_GET_WECHAT.
        if ("PAY_WAY_GET".equals(action)) {

          Log.e("dfasfdasfas",payWayCode+"--");

            if (payWayCode.equals("alipay")) {

                // The returned pay string is handed to PayUtil; the success toast comes from the
                // listener set in onCreate.
                String content = ((AlipayResult) result).getData().getPay();
                mPayUtil.doAlipay(content);

            } else if (payWayCode.equals("left")) {
                ToastUtil.shortToast(mContext,"存入成功");
                finish();
            } else if (payWayCode.equals("weixin")) {

            }


        } else if ("PAY_WAY_GET_WECHAT".equals(action)) {

            WXPayInfo bean = ((WechatPayResult) result).getData().getPay();
            mPayUtil.doWxpay(bean);
        } else if ("WISH_DEPOSIT".equals(action)) {

            // A value of "true" means the user has a payment password, which balance payments
            // require.
            String pwdPayCode = ((WishMoneyResult) result).getData().getPwd();
            orderId = ((WishMoneyResult) result).getData().getOrder_no();
            payMoney = ((WishMoneyResult) result).getData().getAmount();
            myMoney = ((WishMoneyResult) result).getData().getBalance();

            list = ((WishMoneyResult) result).getData().getChannel();
            // "left" is put first so balance is always offered ahead of the server's channels.
            list.add(0, "left");

            payWayChoiceDialog = new PayWayChoiceDialog(mContext);
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String payWay, final String payMoney) {

                    if (payWay.equals("left")) {
                        if (pwdPayCode.equals("true")) {
                            payWayCode = "left";
                            menuWindow = new SelectPopupWindow((Activity) mContext, new SelectPopupWindow.OnPopWindowClickListener() {
                                @Override
                                public void onPopWindowClickListener(String text, boolean isOK) {
                                    if (isOK) {
                                        // Only the MD5 digest of the typed password is sent, with
                                        // the "balance" channel, "lover" and the order number.
                                        iCommon.getPayWay(payMoney, "balance", "lover", orderId, MD5
                                                .digest(text));
                                    } else {
                                        // Cancelling the password popup reopens the choice dialog
                                        // with the stored order values.
                                        if (text.equals("cancel")) {
                                            payWayChoiceDialog.showDialog(llMain, list, WishDepositActivity.this.payMoney, WishDepositActivity.this.myMoney);

                                        }

                                    }
                                }
                            });
                            menuWindow.setTitle("请输入支付密码");
                            Rect frame = new Rect();
                            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                            // The popup is lifted by decor height minus visible frame bottom; for
                            // example 1920 minus 1776 gives 144 pixels, keeping it above the
                            // covered strip at the bottom.
                            int statusBarHeight = getWindow().getDecorView().getHeight();
                            menuWindow.showAtLocation(getWindow().getDecorView(), Gravity
                                    .BOTTOM, 0, statusBarHeight - frame.bottom);
                        } else {
                            // Without a payment password the user is sent to the account safety
                            // screen and the choice dialog is not reopened.
                            ToastUtil.longToast(mContext, "请先设置支付密码");
                            Intent intent = new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent);

                        }


                    } else if (payWay.equals("alipay")) {
                        payWayCode = "alipay";
                        iCommon.getPayWay(payMoney,"alipay","lover",orderId,"");
                    } else if (payWay.equals("weixin")) {
                        payWayCode = "weixin";
                        iCommon.getPayWayWechat(payMoney,"weixin","lover",orderId,"");

                    } else if (payWay.equals("cancel")) {
                        // Cancel asks for confirmation; confirming closes the screen.
                        OrderPayCancelDialog dialog = new OrderPayCancelDialog(mContext);
                        dialog.setCartDeleteListener(new OrderPayCancelDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete() {
                                finish();
                            }
                        });
                        dialog.showDialog(llMain);

                    }


                }
            });
            payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
        }


    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // The server's message is shown and the screen stays open for another try.
        ToastUtil.shortToast(mContext, result.getMsg());

    }
}
