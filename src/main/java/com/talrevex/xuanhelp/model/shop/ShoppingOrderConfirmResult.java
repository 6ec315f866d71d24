/*
 * Extends Result with one ShoppingOrderConfirmData payload, exposed through plain accessors; the
 * field is null until setData is called.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.Result;

public class ShoppingOrderConfirmResult extends Result {
    ShoppingOrderConfirmData data;

    public ShoppingOrderConfirmData getData() {
        return data;
    }

    public void setData(ShoppingOrderConfirmData data) {
        this.data = data;
    }
}
