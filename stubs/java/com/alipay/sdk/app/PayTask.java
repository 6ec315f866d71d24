// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a billing stand-in: there is no Alipay
// here, so every payment answers unpaid, as the user-cancelled result that util/AlipayResultUtil parses.
// Only a test may put a provider in its place (the one way to pay here); no app code sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.function.UnaryOperator;

public class PayTask {

    /** Status 6001: the user cancelled the payment. */
    private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消支付操作};result={}";

    /** Set by tests alone: answers an order string with a result string. Null here: unpaid. */
    public static UnaryOperator<String> testProvider;

    public PayTask(Activity activity) {
    }

    /** Answers the cancelled result for any order, unless a test set a provider. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        UnaryOperator<String> provider = testProvider;
        return provider == null ? CANCELLED : provider.apply(orderInfo);
    }
}
