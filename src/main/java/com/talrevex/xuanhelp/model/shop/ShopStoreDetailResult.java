/*
 * Pairs a single StoreData payload with the inherited Result fields. It overrides no toString, so
 * printing it uses the inherited one.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.StoreData;

public class ShopStoreDetailResult extends Result {
    StoreData data;

    public StoreData getData() {
        return data;
    }

    public void setData(StoreData data) {
        this.data = data;
    }
}
