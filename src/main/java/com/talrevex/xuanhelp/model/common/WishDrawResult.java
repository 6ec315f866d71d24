/*
 * Wraps the withdrawal account settings as one WithDrawData object under data, next to Result's
 * fields. data stays null until set.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.WithDrawData;

/**
 * 类描述：提现页面的账户信息
 */
public class WishDrawResult extends Result {
    WithDrawData data;

    public WithDrawData getData() {
        return data;
    }

    public void setData(WithDrawData data) {
        this.data = data;
    }
}
