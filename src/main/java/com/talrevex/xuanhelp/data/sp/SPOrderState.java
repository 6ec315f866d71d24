/*
 * Keeps order-state strings for payment, waiting and taking under the "order" group. Each getter
 * and setter pair passes the same key to the inherited getContent and setContent, so a getter
 * returns what its matching setter last wrote.
 */
package com.talrevex.xuanhelp.data.sp;

import android.content.Context;

import com.talrevex.xuanhelp.data.SPBase;

public class SPOrderState extends SPBase {

    /**
     * Every order key lives in this one group, so only the key strings keep the values apart.
     */
    private final static String ORDER = "order";
    private final static String ORDERPAY = "order_pay";
    private final static String ORDERWAIT = "order_wait";
    private final static String ORDERTAKE = "order_take";
    private final static String ORDERFINISH = "order_finish";

    public static String getPay(Context context) {
        return getContent(context, ORDER, ORDERPAY);
    }

    public static void setPay(Context context, String data) {
        setContent(context, ORDER, ORDERPAY, data);
    }

    public static String getOrderTake(Context context) {
        return getContent(context, ORDER, ORDERTAKE);
    }

    public static void setOrderTake(Context context, String data) {
        setContent(context, ORDER, ORDERTAKE, data);
    }

    public static String getOrderWait(Context context) {
        return getContent(context, ORDER, ORDERWAIT);
    }

    public static void setOrderWait(Context context, String data) {
        setContent(context, ORDER, ORDERWAIT, data);
    }

    public static void clear(Context context) {

    }
}
