/*
 * Extends Result with one OrderStoreListData in data, which holds the order and count lists; the
 * accessors pass the reference through.
 */
package com.talrevex.xuanhelp.model.order;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.order.entity.OrderStoreListData;

public class OrderStoreLIstResult extends Result {

    OrderStoreListData data;

    public OrderStoreListData getData() {
        return data;
    }

    public void setData(OrderStoreListData data) {
        this.data = data;
    }
}
