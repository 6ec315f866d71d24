/*
 * A serializable record of one store's part of a cart: store_name, freight_price, store_price, msg
 * and its CartItemPrdData items.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CartInfoData implements Serializable {
    String store_name;
    String freight_price;
    String store_price;
    /**
     * msg is the only field with a setter, so it is the one value callers may replace after the
     * record exists.
     */
    String msg;
    ArrayList<CartItemPrdData> item;

    public String getStore_name() {
        return store_name;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public String getStore_price() {
        return store_price;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<CartItemPrdData> getItem() {
        return item;
    }
}
