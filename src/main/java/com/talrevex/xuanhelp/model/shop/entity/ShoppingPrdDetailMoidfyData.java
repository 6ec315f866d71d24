/*
 * Pairs one PrdDetailModifyData item with a list of SkuData, the same sku list type that
 * PrdDetailData uses. ShoppingPrdDetailModifyResult holds it, and toString prints both fields.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingPrdDetailMoidfyData implements Serializable{
    PrdDetailModifyData item;
    /**
     * Stays null until setSku is called, and the getter returns the stored list itself.
     */
    ArrayList<SkuData> sku;

    public PrdDetailModifyData getItem() {
        return item;
    }

    public void setItem(PrdDetailModifyData item) {
        this.item = item;
    }

    public ArrayList<SkuData> getSku() {
        return sku;
    }

    public void setSku(ArrayList<SkuData> sku) {
        this.sku = sku;
    }

    @Override
    public String toString() {
        return "ShoppingPrdDetailMoidfyData{" +
                "item=" + item +
                ", sku=" + sku +
                '}';
    }
}
