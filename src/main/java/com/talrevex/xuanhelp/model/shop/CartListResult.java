/*
 * Carries a list of CartListData entries alongside the fields inherited from Result. The getter
 * returns the stored list itself, so edits made through it change this object.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.CartListData;

import java.util.ArrayList;

public class CartListResult extends Result {
    /**
     * Stays null until setData runs, and toString then prints data=null.
     */
    ArrayList<CartListData> data;

    public ArrayList<CartListData> getData() {
        return data;
    }

    public void setData(ArrayList<CartListData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CartListResult{" +
                "data=" + data +
                '}';
    }
}
