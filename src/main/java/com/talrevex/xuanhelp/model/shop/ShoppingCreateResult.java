/*
 * Extends Result with a single String payload and plain accessors; the field is null until setData
 * is called.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;

public class ShoppingCreateResult extends Result {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
