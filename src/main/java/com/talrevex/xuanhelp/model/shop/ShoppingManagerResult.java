/*
 * Wraps one ShoppingManagerData in a Result. toString nests that object's own toString, which in
 * turn prints its store figures and its item list.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingManagerData;

public class ShoppingManagerResult extends Result {

    /**
     * Stays null until setData is called.
     */
    ShoppingManagerData data;

    public ShoppingManagerData getData() {
        return data;
    }

    public void setData(ShoppingManagerData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ShoppingManagerResult{" +
                "data=" + data +
                '}';
    }
}
