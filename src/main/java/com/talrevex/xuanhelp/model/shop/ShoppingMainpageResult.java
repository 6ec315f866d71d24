/*
 * Carries a ShoppingMainpageData payload in a Result wrapper. ShoppingMainpageData has no toString
 * of its own, so this toString shows the payload as a class name and hash.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingMainpageData;

public class ShoppingMainpageResult extends Result {

    ShoppingMainpageData data;

    public ShoppingMainpageData getData() {
        return data;
    }

    public void setData(ShoppingMainpageData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ShoppingMainpageResult{" +
                "data=" + data +
                '}';
    }
}
