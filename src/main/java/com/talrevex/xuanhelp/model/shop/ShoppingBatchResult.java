/*
 * Holds a list of ShoppingBatchData entries in a Result wrapper. toString renders the list through
 * ArrayList's own formatting, which prints each element's toString inside brackets.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingBatchData;

import java.util.ArrayList;

public class ShoppingBatchResult extends Result {

    /**
     * Stays null until setData runs, and the getter returns this same list instance.
     */
    ArrayList<ShoppingBatchData> data;

    public ArrayList<ShoppingBatchData> getData() {
        return data;
    }

    public void setData(ArrayList<ShoppingBatchData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ShoppingBatchResult{" +
                "data=" + data +
                '}';
    }
}
