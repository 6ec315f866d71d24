package com.talrevex.xuanhelp.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrevex.xuanhelp.model.WXPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Alipay and WeChat Pay for a screen. doAlipay pays the order string the server signed (on a
 * background thread, through AlipayUtil) and reports the parsed result; doWxpay hands the server's
 * WXPayInfo to the WeChat app, whose answer comes back from wxapi/WXPayEntryActivity as the
 * "action.wxpay" broadcast that registPay listens for (result code under extra "1", 0 = paid).
 * Screens set the listener, call registPay once and unregistPay when they close.
 */
public class PayUtil {

    private static final String ACTION_WXPAY = "action.wxpay";

    private final Activity mActivity;
    private OnPayListener mListener;
    private BroadcastReceiver mReceiver;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                return;
            }
            AlipayResultUtil result = new AlipayResultUtil((String) msg.obj);
            if (AlipayResultUtil.SUCC.equals(result.getResultStatus())) {
                if (mListener != null) {
                    mListener.onAlipaySucc();
                }
            } else {
                ToastUtil.shortToast(mActivity, result.getMemo());
                if (mListener != null) {
                    mListener.onAlipayFail();
                }
            }
        }
    };

    public PayUtil(Activity activity) {
        mActivity = activity;
    }

    public void setOnPayListener(OnPayListener listener) {
        mListener = listener;
    }

    public void doAlipay(String payInfo) {
        new AlipayUtil(mActivity, mHandler).pay(payInfo);
    }

    public void doWxpay(WXPayInfo info) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, info.getAppid(), false);
        if (!api.isWXAppInstalled()) {
            ToastUtil.shortToast(mActivity, "手机没有安装微信");
            if (mListener != null) {
                mListener.onWxpayFail();
            }
            return;
        }
        api.registerApp(info.getAppid());
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.packageValue = info.getPackageValue();
        req.sign = info.getSign();
        api.sendReq(req);
    }

    /**
     * Starts listening for the WeChat Pay result broadcast.
     */
    public void registPay() {
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mListener == null) {
                    return;
                }
                if (intent.getIntExtra("1", -1) == 0) {
                    mListener.onWxpaySucc();
                } else {
                    ToastUtil.shortToast(mActivity, "微信支付未完成");
                    mListener.onWxpayFail();
                }
            }
        };
        mActivity.registerReceiver(mReceiver, new IntentFilter(ACTION_WXPAY));
    }

    public void unregistPay() {
        if (mReceiver != null) {
            mActivity.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public interface OnPayListener {
        void onAlipaySucc();

        void onAlipayFail();

        void onWxpaySucc();

        void onWxpayFail();
    }
}
