package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class CartPrdDetail implements Serializable {
    String id;
    String price;
    String item_count;
    String status;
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

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
