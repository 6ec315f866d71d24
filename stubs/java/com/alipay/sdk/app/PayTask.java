// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a billing stand-in: there is no Alipay
// here, so every payment answers unpaid, as the user-cancelled result that util/AlipayResultUtil parses.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Status 6001: the user cancelled the payment. */
    private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消支付操作};result={}";

    public PayTask(Activity activity) {
    }

    /** Never pays: answers the cancelled result for any order. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return CANCELLED;
    }
}
