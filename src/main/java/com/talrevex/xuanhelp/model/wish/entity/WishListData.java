/*
 * One wish-list row, with every field a String.
 */
package com.talrevex.xuanhelp.model.wish.entity;

import java.io.Serializable;

public class WishListData implements Serializable {
    String id;
    String wish_name;
    String money;
    /**
     * The percentage is text, so parse it before any arithmetic.
     */
    String percentage;

    public String getId() {
        return id;
    }

    public String getWish_name() {
        return wish_name;
    }

    public String getMoney() {
        return money;
    }

    public String getPercentage() {
        return percentage;
    }
}
