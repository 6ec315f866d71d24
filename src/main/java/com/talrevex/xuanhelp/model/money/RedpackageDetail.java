/*
 * Extends Result with a single RedpackageDetailData in data, stored and returned by reference.
 * toString shows only that field and nothing inherited from Result.
 */
package com.talrevex.xuanhelp.model.money;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.money.entity.RedpackageDetailData;

public class RedpackageDetail extends Result{

    RedpackageDetailData data;

    public RedpackageDetailData getData() {
        return data;
    }

    public void setData(RedpackageDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RedpackageDetail{" +
                "data=" + data +
                '}';
    }
}
