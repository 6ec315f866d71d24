/*
 * Server answer whose data is a single string instead of an object.
 */
package com.talrevex.xuanhelp.model;

/**
 * 类描述：支付密码相关的返回值，data 为字符串
 */
public class PayCodeResult extends Result {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
