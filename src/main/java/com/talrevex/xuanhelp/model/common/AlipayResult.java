package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;

import java.io.Serializable;

/**
 * 类描述：支付宝支付的下单结果
 */
public class AlipayResult extends Result {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload of an Alipay order: pay is the order string handed to the Alipay SDK.
     */
    public static class DataBean implements Serializable {
        String pay;

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }
    }
}
