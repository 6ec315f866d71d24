/*
 * Groups three lists for one payload: ShoppingCateData entries, ShoppingAdData entries named
 * banner, and ShoppingPrdListData entries named item. ShoppingMainpageResult holds it. It has no
 * toString override, so it prints as a class name and hash.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingMainpageData implements Serializable{

    /**
     * Each list is null until its setter runs, and each getter returns the stored list itself.
     */
    ArrayList<ShoppingCateData> cate;
    ArrayList<ShoppingAdData> banner;
    ArrayList<ShoppingPrdListData> item;

    public ArrayList<ShoppingCateData> getCate() {
        return cate;
    }

    public void setCate(ArrayList<ShoppingCateData> cate) {
        this.cate = cate;
    }

    public ArrayList<ShoppingAdData> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<ShoppingAdData> banner) {
        this.banner = banner;
    }

    public ArrayList<ShoppingPrdListData> getItem() {
        return item;
    }

    public void setItem(ArrayList<ShoppingPrdListData> item) {
        this.item = item;
    }
}
