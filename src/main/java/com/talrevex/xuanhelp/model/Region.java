/*
 * One province, city or district: its id and its name, both plain strings as sent.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：省市区
 */
public class Region implements Serializable {
    String id;
    String name;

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
}
