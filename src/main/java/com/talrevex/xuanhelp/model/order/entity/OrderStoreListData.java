/*
 * Pairs a list of StoreOrderData with a list of OrderStoreCountData. Both are held by reference
 * and are null until their setters run.
 */
package com.talrevex.xuanhelp.model.order.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderStoreListData implements Serializable {

    ArrayList<StoreOrderData> list;
    ArrayList<OrderStoreCountData> count;

    public ArrayList<StoreOrderData> getList() {
        return list;
    }

    public void setList(ArrayList<StoreOrderData> list) {
        this.list = list;
    }

    public ArrayList<OrderStoreCountData> getCount() {
        return count;
    }

    public void setCount(ArrayList<OrderStoreCountData> count) {
        this.count = count;
    }

    /**
     * Each list is rendered by ArrayList's toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "OrderStoreListData{" +
                "list=" + list +
                ", count=" + count +
                '}';
    }
}
