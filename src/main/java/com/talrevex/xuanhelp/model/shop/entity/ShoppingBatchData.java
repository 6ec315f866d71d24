/*
 * A serializable, getter-only product row of id, name, theme_img, price, sales and stock, all kept
 * as strings. Stock checks need parsing first, for example stock "0" to 0.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingBatchData implements Serializable {
    String id;
    String name;
    String theme_img;
    String price;
    String sales;
    String stock;

    public String getId() {
        return id;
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
}
