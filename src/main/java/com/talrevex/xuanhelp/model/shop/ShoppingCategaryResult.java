/*
 * Wraps a list of ShoppingCategaryData in a Result. The setter stores the passed list by reference
 * and the getter hands back that same instance, so callers share it.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingCategaryData;

import java.util.ArrayList;

public class ShoppingCategaryResult extends Result {
    /**
     * Stays null until setData is called, and toString then prints data=null.
     */
    ArrayList<ShoppingCategaryData> data;

    public ArrayList<ShoppingCategaryData> getData() {
        return data;
    }

    public void setData(ArrayList<ShoppingCategaryData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ShoppingCategaryResult{" +
                "data=" + data +
                '}';
    }
}
