package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.WXPayInfo;

import java.io.Serializable;

/**
 * 类描述：微信支付的下单结果
 */
public class WechatPayResult extends Result {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload of a WeChat Pay order: pay holds the parameters for the WeChat SDK.
     */
    public static class DataBean implements Serializable {
        WXPayInfo pay;

        public WXPayInfo getPay() {
            return pay;
        }

        public void setPay(WXPayInfo pay) {
            this.pay = pay;
        }
    }
}
