/*
 * Pairs one Store object with a list of ShoppingPrdListData items. ShopStoreDetailResult holds it,
 * and toString prints both through their own toString.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreData implements Serializable {

    Store store;
    /**
     * Stays null until setItem is called, and the getter returns the stored list itself.
     */
    ArrayList<ShoppingPrdListData> item;

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public ArrayList<ShoppingPrdListData> getItem() {
        return item;
    }

    public void setItem(ArrayList<ShoppingPrdListData> item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "StoreData{" +
                "store=" + store +
                ", item=" + item +
                '}';
    }
}
