/*
 * A serializable, getter-only product view: store_id, store_name and store_img, a user_id and
 * nickname, and the item's name, price, sales, theme_img, detail and image list, with no setters.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PrdItemDetail implements Serializable {
    String store_id;
    String store_name;
    String store_img;
    String user_id;
    String nickname;
    String item_name;
    String price;
    String sales;
    String theme_img;
    String detail;
    /**
     * item_collect and store_collect are two separate strings, one tied to the item and one to the
     * store, and neither is interpreted here.
     */
    String item_collect;
    String store_collect;
    /**
     * item_img is a list kept apart from theme_img, and getItem_img returns that list object
     * itself, possibly null.
     */
    ArrayList<String> item_img;

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_img() {
        return store_img;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }

    public String getTheme_img() {
        return theme_img;
    }

    public String getDetail() {
        return detail;
    }

    public String getItem_collect() {
        return item_collect;
    }

    public String getStore_collect() {
        return store_collect;
    }

    public ArrayList<String> getItem_img() {
        return item_img;
    }
}
