/*
 * A serializable cart item with read-only id, price, status, item_name, theme_img and sku_name. It
 * has two values callers may change: item_count and the ischeck flag.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class CartPrdDetail implements Serializable {
    String id;
    String price;
    /**
     * item_count is a string, so changing the quantity means parsing and formatting, for example
     * parse "2", add 1, store "3".
     */
    String item_count;
    String status;
    String item_name;
    String theme_img;
    String sku_name;
    /**
     * ischeck defaults to false and is independent of the ischeck flag on CartListData. Nothing
     * here keeps the two in step.
     */
    boolean ischeck;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getItem_count() {
        return item_count;
    }

    public void setItem_count(String item_count) {
        this.item_count = item_count;
    }

    public String getStatus() {
        return status;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getTheme_img() {
        return theme_img;
    }

    public String getSku_name() {
        return sku_name;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
