/*
 * Holds a list of CatogaryListData under the Result base, with a getter and setter over one field.
 * The getter returns the stored list itself, not a copy.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.CatogaryListData;

import java.util.ArrayList;

public class CatogaryListResult extends Result {
    /**
     * Stays null until setData is called.
     */
    ArrayList<CatogaryListData> data;

    public ArrayList<CatogaryListData> getData() {
        return data;
    }

    public void setData(ArrayList<CatogaryListData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CartListResult{" +
                "data=" + data +
                '}';
    }
}
