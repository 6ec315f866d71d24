/*
 * Wraps one ShoppingMainData payload in a Result, with a getter, a setter and a toString that
 * embeds the payload's own string form.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingMainData;

public class ShoppingMainResult extends Result {
    /**
     * Stays null until setData runs.
     */
    ShoppingMainData data;

    public ShoppingMainData getData() {
        return data;
    }

    public void setData(ShoppingMainData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "shopipingMainResult{" +
                "data=" + data +
                '}';
    }
}
