/*
 * A serializable, getter-only entry of id, name and an is_examine string whose values are not
 * checked here.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingCategaryData implements Serializable {
    String id;
    String name;
    String is_examine;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIs_examine() {
        return is_examine;
    }
}
