/*
 * Lets the user send money to another user: it loads the recipient's name and avatar, creates a
 * transfer order for the typed amount, then pays it from balance, Alipay or WeChat. Every server
 * reply arrives in onActionSucc or onActionFail and is routed by its action string, so each step
 * starts the next. The friend detail fills the header, the transfer reply opens the pay-way
 * dialog, and the pay-way reply hands off to PayUtil or finishes. payWayCode carries the chosen
 * channel from the dialog callback to the later reply, and PayUtil's listener is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.talrevex.xuanhelp.view.ui.mine;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.model.common.entity.FriendData;
import com.talrevex.xuanhelp.model.im.FriendDetailResult;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;
import com.talrevex.xuanhelp.model.task.TaskSentDetailResult;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_transfor_account)
public class TransforAccountActivity extends BaseActivity {
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tvn_money)
    EditText tvnMoney;
    @BindView(R.id.tv_left_money)
    TextView tvLeftMoney;
    @BindView(R.id.ll_take_all)
    LinearLayout llTakeAll;
    @BindView(R.id.btn_charge)
    Button btnCharge;
    @BindView(R.id.cv_view)
    CardView cvView;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    private PayUtil mPayUtil;
    //充值渠道
    ArrayList<String> list;
    IIMRongCould iimRongCould;
    ICommon iCommon;
    String targitId;
    /**
     * Amount and balance from the transfer reply, kept in fields so the choice dialog can be shown
     * again with the same figures after a password cancel.
     */
    String payMoney, myMoney;
    private SelectPopupWindow menuWindow;
    /**
     * Set when a channel is picked and read when the PAY_WAY_GET reply comes back, since that one
     * reply serves both balance and Alipay.
     */
    String payWayCode = "";

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targitId = this.getIntent().getStringExtra("classify_id");
        LogUtil.e("ffdasfafasdfdas", targitId);
        // Hidden again in onActionSucc or onActionFail once a reply arrives.
        LoadingUtil.show(mContext);
        iimRongCould = mController.getIimRongCould(mContext, this);
        iCommon = mController.getiCommen(mContext, this);
        iimRongCould.getIMFriendDetail(targitId, "1");
        //支付实例化
        mPayUtil = new PayUtil(this
        );
        // Alipay and WeChat outcomes come back through this listener; success closes the screen,
        // and failure leaves it open.
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc () {
                ToastUtil.longToast(mContext, "支付成功");
                finish();
            }

            @Override
            public void onAlipayFail () {

            }

            @Override
            public void onWxpaySucc () {
                ToastUtil.longToast(mContext, "支付成功");
                finish();
            }

            @Override
            public void onWxpayFail () {

            }
        });
        // Paired with unregistPay in onDestroy.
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
    void btnCharg() {
        // A non-empty amount creates the transfer order, and its reply arrives in onActionSucc as
        // TRANSFOR_ACCOUNT_SENT.
        if (tvnMoney.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入金额");
        } else {
            iCommon.sentTransforaccount(targitId, tvnMoney.getText().toString().trim(), "");
        }
    }

    @Override
    public void onActionSucc (Result result) {
        super.onActionSucc(result);
        // Each reply is matched on its action string and cast to the result type that action
        // carries; an unmatched action only hides the loading indicator.
        String action = result.getAction();
        if ("IM_FRIEND_DETAIL_BY_ID".equals(action)) {
            FriendData friendData = ((FriendDetailResult) result).getData();
            String name = friendData.getNickname();
            String pic = friendData.getHeadimg();
            sdvPic.setImageURI(UriUtil.getImage(pic));
            tvName.setText(name);
        } else if ("TRANSFOR_ACCOUNT_SENT".equals(action)) {
            LoadingUtil.hide();
            PayDetailData payDetailData = ((TaskSentDetailResult) result).getData();
            String pwd = payDetailData.getPwd();
            String orderId = payDetailData.getOrder_no();
            payMoney = payDetailData.getAmount();
            myMoney = payDetailData.getBalance();
            list = payDetailData.getChannel();
            // The balance option is put first, so channels [alipay, weixin] become [left, alipay,
            // weixin] for the dialog.
            list.add(0, "left");

            PayWayChoiceDialog payWayChoiceDialog = new PayWayChoiceDialog(mContext);
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay (String code, String money) {
                    if (code.equals("left")) {
                        // Paying from balance needs a payment password; without one, the user is
                        // sent to the account-safety screen and no popup opens.
                        if (!pwd.equals("true")) {
                            ToastUtil.longToast(mContext, "请先设置支付密码");
                            Intent intent = new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent);
                            return;
                        }
                        payWayCode = "left";
                        menuWindow = new SelectPopupWindow((Activity) mContext, new SelectPopupWindow.OnPopWindowClickListener() {
                            @Override
                            public void onPopWindowClickListener (String str, boolean isSummit) {
                                if (isSummit) {
                                    // The entered password is MD5-hashed before it goes into the
                                    // balance pay request.
                                    iCommon.getPayWay(money, "balance", "transfer", orderId, MD5.digest(str));
                                } else {
                                    // Cancelling the password entry reopens the channel dialog
                                    // with the same list and figures.
                                    if (str.equals("cancel")) {
                                        payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
                                    }
                                }
                            }
                        });
                        menuWindow.setTitle("请输入支付密码");
                        //显示窗口
                        Rect rect = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        int heightAll = getWindow().getDecorView().getHeight();
                        // The y offset is the part of the window hidden below the visible frame.
                        // For example, a decor height of 1920 with a visible bottom of 1200 gives
                        // 720, which lifts the popup above that covered strip.
                        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, heightAll - rect.bottom);
                    } else if (code.equals("alipay")) {
                        payWayCode = "alipay";
                        iCommon.getPayWay(money, code, "transfer", orderId, "");
                    } else if (code.equals("weixin")) {
                        payWayCode = "weixin";
                        iCommon.getPayWayWechat(money, code, "transfer", orderId, "");
                    } else if (code.equals("cancel")) {
                        payWayChoiceDialog.cancel();
                    }
                }
            });
            payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
        } else if ("PAY_WAY_GET".equals(action)) {
            Log.e("dfasfdasfas", payWayCode + "--");
            // Balance and Alipay share this action, so payWayCode decides the handling. Alipay
            // hands the order string to PayUtil, whose listener reports the outcome, while balance
            // finishes at once with result code 101 and a toast.
            if (payWayCode.equals("alipay")) {
                String msgstr = ((AlipayResult) result).getData().getPay();
                mPayUtil.doAlipay(msgstr);
            } else if (payWayCode.equals("left")) {
                setResult(101);
                ToastUtil.shortToast(mContext, "支付成功");
                finish();
            } else if (payWayCode.equals("weixin")) {

            }
        } else if ("PAY_WAY_GET_WECHAT".equals(action)) {
            WXPayInfo weChatDataInfo = ((WechatPayResult) result).getData().getPay();
            mPayUtil.doWxpay(weChatDataInfo);
        }
        // Runs after every branch, so the indicator is hidden whatever the action was.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail (Result result) {
        super.onActionFail(result);
        // Failures show the server's message and leave the screen open.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }
}
