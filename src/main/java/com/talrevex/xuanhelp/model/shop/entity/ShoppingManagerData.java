/*
 * Pairs one ShoppingPrdStatusData with a list of ShoppingManagerItemData and prints both in
 * toString. ShoppingManagerResult holds it as its data, and BatchListPrdData has the same two
 * field types.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingManagerData implements Serializable {

    ShoppingPrdStatusData store;
    ArrayList<ShoppingManagerItemData> item;

    public ShoppingPrdStatusData getStore() {
        return store;
    }

    public void setStore(ShoppingPrdStatusData store) {
        this.store = store;
    }

    public ArrayList<ShoppingManagerItemData> getItem() {
        return item;
    }

    public void setItem(ArrayList<ShoppingManagerItemData> item) {
        this.item = item;
    }

    /**
     * Renders store through ShoppingPrdStatusData.toString, which quotes each of its five string
     * fields.
     */
    @Override
    public String toString() {
        return "ShoppingManagerData{" +
                "store=" + store +
                ", item=" + item +
                '}';
    }
}
