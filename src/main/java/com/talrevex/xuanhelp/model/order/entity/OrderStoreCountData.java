/*
 * A serializable pair of a status string and its count string, both read-only through getters.
 */
package com.talrevex.xuanhelp.model.order.entity;

import java.io.Serializable;

public class OrderStoreCountData implements Serializable {
    String status;
    String count;

    public String getStatus() {
        return status;
    }

    public String getCount() {
        return count;
    }
}
