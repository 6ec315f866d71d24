/*
 * A serializable cart group of a store_name and its CartPrdDetail items, plus an ischeck flag that
 * callers may set.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CartListData implements Serializable {
    /**
     * ischeck starts false in a new instance, because boolean fields default to false.
     */
    boolean ischeck;
    String store_name;
    ArrayList<CartPrdDetail> item;

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getStore_name() {
        return store_name;
    }

    public ArrayList<CartPrdDetail> getItem() {
        return item;
    }
}
