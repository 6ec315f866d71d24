/*
 * Carries the balance as the String data, so callers must parse it before any arithmetic.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;

/**
 * 类描述：账户余额，data 为金额
 */
public class MyMoneyLeftResult extends Result {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
