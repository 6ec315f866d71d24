package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingCategaryData implements Serializable {
    String id;
    String name;
    String is_examine;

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

    public String getIs_examine() {
        return is_examine;
    }

    public void setIs_examine(String is_examine) {
        this.is_examine = is_examine;
    }
}
