/*
 * Wraps one transfer's details as a TransforAccountData object under data, next to Result's
 * fields. data stays null until set.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.TransforAccountData;

/**
 * 类描述：转账详情
 */
public class TransforAccountResult extends Result {
    TransforAccountData data;

    public TransforAccountData getData() {
        return data;
    }

    public void setData(TransforAccountData data) {
        this.data = data;
    }
}
