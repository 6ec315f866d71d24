/*
 * A serializable, getter-only category entry of id, name and image strings, with no link to child
 * entries.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingCateData implements Serializable {
    String id;
    String name;
    String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
