package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class SkuData implements Serializable {
    String id;
    String properties_name;
    String price;
    String stock;

    public SkuData(String properties_name, String price, String stock) {
        this.properties_name = properties_name;
        this.price = price;
        this.stock = stock;
    }

    public SkuData(String properties_name, String price, String stock, String id) {
        this.properties_name = properties_name;
        this.price = price;
        this.stock = stock;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProperties_name() {
        return properties_name;
    }

    public void setProperties_name(String properties_name) {
        this.properties_name = properties_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
