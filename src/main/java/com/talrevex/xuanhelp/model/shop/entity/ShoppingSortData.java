/*
 * A serializable entry of id, name, num and cart_num. id and name can be changed through setters,
 * while num and cart_num can only be read.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingSortData implements Serializable {
    String id;
    String name;
    String num;
    String cart_num;

    public ShoppingSortData() {
    }

    /**
     * The three-argument constructor leaves cart_num null. The no-argument one leaves every field
     * null.
     */
    public ShoppingSortData(String id, String name, String num) {
        this.id = id;
        this.name = name;
        this.num = num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public String getCart_num() {
        return cart_num;
    }
}
