/*
 * Extends Result with one String value in data, stored and returned unchanged.
 */
package com.talrevex.xuanhelp.model.order;

import com.talrevex.xuanhelp.model.Result;

public class OrderCommitResult extends Result {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
