/*
 * A serializable, getter-only order summary row of id, order_no, receive_name, create_time, status
 * and a list of img strings.
 */
package com.talrevex.xuanhelp.model.order.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreOrderData implements Serializable {
    String id;
    String order_no;
    String receive_name;
    String create_time;
    String status;
    /**
     * getImg returns this same list object, which may be null, so check it before reading an entry
     * such as the first image.
     */
    ArrayList<String> img;

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getImg() {
        return img;
    }
}
