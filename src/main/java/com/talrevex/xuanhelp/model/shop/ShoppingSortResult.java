/*
 * Extends Result with one ShoppingSortListData payload, which itself holds a no_classify string
 * and two ShoppingSortData lists. No toString is overridden.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingSortListData;

public class ShoppingSortResult extends Result {

    ShoppingSortListData data;

    public ShoppingSortListData getData() {
        return data;
    }

    public void setData(ShoppingSortListData data) {
        this.data = data;
    }
}
