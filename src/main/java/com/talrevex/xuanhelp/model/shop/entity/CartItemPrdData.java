package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class CartItemPrdData implements Serializable {
    String id;
    String theme_img;
    String item_name;
    String sku_name;
    String price;
    String item_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTheme_img() {
        return theme_img;
    }

    public void setTheme_img(String theme_img) {
        this.theme_img = theme_img;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getItem_count() {
        return item_count;
    }

    public void setItem_count(String item_count) {
        this.item_count = item_count;
    }
}
