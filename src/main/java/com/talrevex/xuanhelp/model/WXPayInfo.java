/*
 * Holds the WeChat Pay parameters returned by the backend, which a JSON parser fills through the
 * setters and the payment step reads back through the getters. Each value, timestamp included, is
 * kept as a String, so nothing is converted or checked here.
 */
package com.talrevex.xuanhelp.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 类描述：后台返回的微信支付参数，用于发起微信支付
 */
public class WXPayInfo implements Serializable {
    String appid;
    String partnerid;
    String prepayid;
    String noncestr;
    String timestamp;
    String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The backend sends this value under the key "package", which is a Java keyword.
     */
    String packageValue;

    /**
     * The annotation is on both the getter and the setter, so fastjson uses the key package when
     * reading and when writing. Without it the property name would come from the getter as
     * packageValue, and the field would stay null after parsing.
     */
    @JSONField(name = "package")
    public String getPackageValue() {
        return packageValue;
    }

    @JSONField(name = "package")
    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }
}
