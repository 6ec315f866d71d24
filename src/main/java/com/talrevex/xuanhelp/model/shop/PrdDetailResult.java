/*
 * Wraps one PrdDetailData payload in a Result, with accessors and a toString that embeds the
 * payload's own toString output.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.PrdDetailData;

public class PrdDetailResult extends Result {

    /**
     * Stays null until setData is called.
     */
    PrdDetailData data;

    public PrdDetailData getData() {
        return data;
    }

    public void setData(PrdDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PrdDetailResult{" +
                "data=" + data +
                '}';
    }
}
