/*
 * One product in a given gift: the order it belongs to, item and sku names, theme image address
 * and status, all plain strings.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：赠送礼物中的商品
 */
public class GiftGivenItem implements Serializable {
    /**
     * order_id ties the item to its order; nothing here makes it unique, so several items can
     * share one order id.
     */
    String order_id;
    String item_name;
    String sku_name;
    String theme_img;
    String status;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getTheme_img() {
        return theme_img;
    }

    public void setTheme_img(String theme_img) {
        this.theme_img = theme_img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
