/*
 * Wraps a BatchListPrdData payload in the shared Result type, with a plain getter and setter and a
 * toString that embeds the payload's own string form.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.BatchListPrdData;

public class BatchPrdListResult extends Result {

    /**
     * Stays null until setData is called.
     */
    BatchListPrdData data;

    public BatchListPrdData getData() {
        return data;
    }

    public void setData(BatchListPrdData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BatchPrdListResult{" +
                "data=" + data +
                '}';
    }
}
