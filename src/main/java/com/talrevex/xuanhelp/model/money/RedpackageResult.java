/*
 * Extends Result with one PayDetailData in data. The accessors pass the reference through
 * unchanged, and toString shows only data, not Result's own fields.
 */
package com.talrevex.xuanhelp.model.money;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;

public class RedpackageResult  extends Result{

    PayDetailData data;

    public PayDetailData getData() {
        return data;
    }

    public void setData(PayDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RedpackageResult{" +
                "data=" + data +
                '}';
    }
}
