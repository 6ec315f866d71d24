/*
 * Holds a list of ShoppingPrdListData under the Result base. The getter and setter pass the same
 * list reference in and out, so nothing is copied.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingPrdListData;

import java.util.ArrayList;

public class ShoppingSortListResult extends Result {
    /**
     * Stays null until setData runs, and toString then prints data=null.
     */
    ArrayList<ShoppingPrdListData> data;

    public ArrayList<ShoppingPrdListData> getData() {
        return data;
    }

    public void setData(ArrayList<ShoppingPrdListData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ShoppingSortListResult{" +
                "data=" + data +
                '}';
    }
}
