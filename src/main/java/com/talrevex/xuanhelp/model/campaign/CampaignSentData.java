/*
 * Holds the single order number returned after an activity is published. It is kept as text and is
 * null until set.
 */
package com.talrevex.xuanhelp.model.campaign;

import java.io.Serializable;

/**
 * 类描述：发布活动后返回的支付订单号
 */
public class CampaignSentData implements Serializable {
    String order_no;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
