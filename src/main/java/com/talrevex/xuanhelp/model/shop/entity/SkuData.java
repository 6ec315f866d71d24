/*
 * A serializable, getter-only row of properties_name, price, stock and an optional id, fixed once
 * built because there are no setters.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class SkuData implements Serializable {
    String id;
    String properties_name;
    String price;
    String stock;

    /**
     * This constructor leaves id null, so getId returns null for rows built this way.
     */
    public SkuData(String properties_name, String price, String stock) {
        this.properties_name = properties_name;
        this.price = price;
        this.stock = stock;
    }

    /**
     * id comes last here although it is declared first, so with four strings of the same type the
     * argument order must be kept exactly.
     */
    public SkuData(String properties_name, String price, String stock, String id) {
        this.properties_name = properties_name;
        this.price = price;
        this.stock = stock;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getProperties_name() {
        return properties_name;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }
}
