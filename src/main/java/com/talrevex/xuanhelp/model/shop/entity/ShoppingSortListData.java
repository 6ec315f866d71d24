/*
 * Holds a no_classify string and two separate lists of ShoppingSortData, named data and list, each
 * with its own accessors. ShoppingSortResult wraps it.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingSortListData implements Serializable {
    String no_classify;
    /**
     * The two list fields share the same element type, and setData and setList each replace only
     * their own list.
     */
    ArrayList<ShoppingSortData> data;
    ArrayList<ShoppingSortData> list;

    public ArrayList<ShoppingSortData> getData() {
        return data;
    }

    public void setData(ArrayList<ShoppingSortData> data) {
        this.data = data;
    }

    public String getNo_classify() {
        return no_classify;
    }

    public void setNo_classify(String no_classify) {
        this.no_classify = no_classify;
    }

    public ArrayList<ShoppingSortData> getList() {
        return list;
    }

    public void setList(ArrayList<ShoppingSortData> list) {
        this.list = list;
    }
}
