/*
 * Pairs one ShoppingPrdStatusData with a list of ShoppingManagerItemData, the same two field types
 * as ShoppingManagerData. Unlike that class it overrides no toString, so it prints as a class name
 * and hash.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class BatchListPrdData implements Serializable {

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
}
