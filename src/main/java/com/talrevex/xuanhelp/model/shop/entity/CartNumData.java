/*
 * Extends Result with one String payload and plain accessors, following the same wrapper pattern
 * as the classes in the shop package.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import com.talrevex.xuanhelp.model.Result;

public class CartNumData extends Result {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
