/*
 * A serializable, getter-only management row for an item of item_id, name, theme_img, price,
 * sales, stock, turnover and create_time, all strings.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingManagerItemData implements Serializable {
    String item_id;
    String name;
    String theme_img;
    String price;
    String sales;
    String stock;
    /**
     * turnover is stored, not derived from price times sales, so it can differ from that product.
     */
    String turnover;
    String create_time;

    public String getItem_id() {
        return item_id;
    }

    public String getName() {
        return name;
    }

    public String getTheme_img() {
        return theme_img;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }

    public String getStock() {
        return stock;
    }

    public String getTurnover() {
        return turnover;
    }

    public String getCreate_time() {
        return create_time;
    }
}
