/*
 * A serializable, getter-only product line of id, theme_img, item_name, sku_name, price,
 * buy_number and status. It has the same fields as OrderPrdData minus order_id and sku_id, but the
 * two types are unrelated, so one cannot stand in for the other.
 */
package com.talrevex.xuanhelp.model.order.entity;

import java.io.Serializable;

public class ProductData implements Serializable {
    String id;
    String theme_img;
    String item_name;
    String sku_name;
    String price;
    String buy_number;
    String status;

    public String getId() {
        return id;
    }

    public String getTheme_img() {
        return theme_img;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getPrice() {
        return price;
    }

    public String getBuy_number() {
        return buy_number;
    }

    public String getStatus() {
        return status;
    }
}
