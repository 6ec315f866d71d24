/*
 * Starts Alipay payments and builds the order string the payment call expects. pay runs the
 * blocking PayTask.pay call on a new thread and posts the raw result string to the supplied
 * Handler with what = 1, for the receiver to parse. getOrderInfo assembles quoted key="value"
 * pairs joined with "&" and caches the result for the no-argument getter. getSignType supplies the
 * matching sign_type fragment.
 */
package com.talrevex.xuanhelp.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝
 */
public class AlipayUtil {

    private final String TAG = AlipayUtil.class.getSimpleName();

    private Activity mActivity;

    private Handler mHandler;

    private String mOrderInfo;

    public AlipayUtil(Activity mActivity, Handler mHandler) {
        this.mActivity = mActivity;
        this.mHandler = mHandler;
    }

    public void pay(final String payInfo) {
        LogUtil.e("阿兰", payInfo);

        // PayTask.pay blocks until the payment finishes, so it runs off the calling thread.
        Thread payThread = new Thread() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask aliPay = new PayTask(mActivity);

                // 调用支付接口，获取支付结果
                String result = aliPay.pay(payInfo, true);

                LogUtil.e(TAG, "result = " + result);

                Message msg = new Message();
                // Receivers tell this message apart by what = 1; obj holds the unparsed result
                // string.
                msg.what = 1; // 支付宝支付结果
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        payThread.start();
    }

    /**
     * create the order info. 创建订单信息
     *
     */
    public String getOrderInfo(String out_trade_no, String price, String subject) {
        // Each field is key="value", and every field except the last ends with "&".
        String orderInfo = "partner=" + "\"" + "PARTNER_ID_PLACEHOLDER" + "\"" + "&";

        // 卖家账号
        orderInfo += "seller_id=" + "\"" + "seller@shop.example" + "\"" + "&";

        // 商户网站唯一订单号
        orderInfo += "out_trade_no=" + "\"" + out_trade_no + "\"" + "&";

        // 商品标题
        orderInfo += "subject=" + "\"" + subject + "\"" + "&";

        // 商品描述
        orderInfo += "body=" + "\"" + subject + "\"" + "&";

        // 商品价格
        orderInfo += "total_fee=" + "\"" + PriceUtil.formatPrice(Double.parseDouble(price)) + "\"" + "&";

        // 服务器异步通知页面路径
        orderInfo += "notify_url=" + "\"" + "http://pay.example/alipay/notify_url.php" + "\"" + "&";

        // 服务接口名称，固定值
        orderInfo += "service=" + "\"" + "mobile.securitypay.pay" + "\"" + "&";

        // 支付类型，固定值
        orderInfo += "payment_type=" + "\"" + "1" + "\"" + "&";

        // 参数编码，固定值
        orderInfo += "_input_charset=" + "\"" + "utf-8" + "\"" + "&";

        // 设置未付款交易的超时时间
        orderInfo += "it_b_pay=" + "\"" + "30m" + "\"";

        // Cached so that getOrderInfo() with no arguments returns the most recent order string, or
        // null before any build.
        mOrderInfo = orderInfo;

        return orderInfo;
    }

    public String getOrderInfo() {
        return mOrderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     *
     */
    public String getSignType() {
        // Returned in the same key="value" form as the order fields.
        return "sign_type=\"RSA\"";
    }
}
