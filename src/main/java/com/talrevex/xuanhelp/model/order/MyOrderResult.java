/*
 * Extends Result with a list of MyOrderData orders in data, stored and returned by reference.
 */
package com.talrevex.xuanhelp.model.order;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.order.entity.MyOrderData;

import java.util.ArrayList;

public class MyOrderResult extends Result {

    ArrayList<MyOrderData> data;

    public ArrayList<MyOrderData> getData() {
        return data;
    }

    public void setData(ArrayList<MyOrderData> data) {
        this.data = data;
    }

    /**
     * MyOrderData overrides no toString, so each order in the list prints as its class name and
     * hash code.
     */
    @Override
    public String toString() {
        return "MyOrderResult{" +
                "data=" + data +
                '}';
    }
}
