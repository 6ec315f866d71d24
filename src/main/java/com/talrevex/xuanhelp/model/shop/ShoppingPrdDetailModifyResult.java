/*
 * Wraps a ShoppingPrdDetailMoidfyData payload in a Result. toString embeds that payload's own
 * toString, which prints its item and its sku list.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingPrdDetailMoidfyData;

public class ShoppingPrdDetailModifyResult extends Result {
    /**
     * Stays null until setData is called.
     */
    ShoppingPrdDetailMoidfyData data;

    public ShoppingPrdDetailMoidfyData getData() {
        return data;
    }

    public void setData(ShoppingPrdDetailMoidfyData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ShoppingPrdDetailModifyResult{" +
                "data=" + data +
                '}';
    }
}
