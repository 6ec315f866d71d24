/*
 * Extends Result with one ShoppingSortData payload, exposed through a plain getter and setter,
 * with no toString of its own.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingSortData;

public class ShoppingCartNumData extends Result {

    ShoppingSortData data;

    public ShoppingSortData getData() {
        return data;
    }

    public void setData(ShoppingSortData data) {
        this.data = data;
    }
}
