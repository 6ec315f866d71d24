/*
 * Extends Result with one OrderStoreDetailData in data; the accessors pass it through by
 * reference.
 */
package com.talrevex.xuanhelp.model.order;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.order.entity.OrderStoreDetailData;

public class OrderStoreDetailResult extends Result {

    OrderStoreDetailData data;

    public OrderStoreDetailData getData() {
        return data;
    }

    public void setData(OrderStoreDetailData data) {
        this.data = data;
    }

    /**
     * Shows only data, and that object in turn prints just its info field.
     */
    @Override
    public String toString() {
        return "OrderStoreDetailResult{" +
                "data=" + data +
                '}';
    }
}
