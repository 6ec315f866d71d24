/*
 * A serializable, getter-only detail of one order. It holds identifiers (order_no, number,
 * user_id, store_uid), nickname and name, status and create_time, a set of price strings, two
 * notes, and a receiver's name, phone and an address split into four parts.
 */
package com.talrevex.xuanhelp.model.order.entity;

import java.io.Serializable;

public class OrderStoreDetailInfo implements Serializable {
    String order_no;
    String number;
    String user_id;
    String nickname;
    String name;
    String store_uid;
    String status;
    String create_time;
    /**
     * price, modify_price, freight_price, modify_freight, diff_price and total_price are six
     * independent strings. Nothing here computes or checks one from the others, so total_price is
     * only whatever was stored.
     */
    String price;
    String modify_price;
    String freight_price;
    String modify_freight;
    String diff_price;
    String total_price;
    /**
     * user_note and close_reason are plain text, with no length or presence check.
     */
    String user_note;
    String close_reason;
    String receive_name;
    String receive_tel;
    /**
     * The address is kept as receive_province, receive_city, receive_county and receive_address. A
     * full display address joins the four in that order, for example province + city + county +
     * receive_address.
     */
    String receive_province;
    String receive_city;
    String receive_county;
    String receive_address;

    public String getOrder_no() {
        return order_no;
    }

    public String getNumber() {
        return number;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getStore_uid() {
        return store_uid;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPrice() {
        return price;
    }

    public String getModify_price() {
        return modify_price;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public String getModify_freight() {
        return modify_freight;
    }

    public String getDiff_price() {
        return diff_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getUser_note() {
        return user_note;
    }

    public String getClose_reason() {
        return close_reason;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getReceive_tel() {
        return receive_tel;
    }

    public String getReceive_province() {
        return receive_province;
    }

    public String getReceive_city() {
        return receive_city;
    }

    public String getReceive_county() {
        return receive_county;
    }

    public String getReceive_address() {
        return receive_address;
    }
}
