/*
 * Attaches one ShopPayData payload to a Result through a getter and setter, and defines no
 * toString of its own.
 */
package com.talrevex.xuanhelp.model.certify;

import com.talrevex.xuanhelp.model.Result;

public class ShopPaymentPayResult extends Result {
    ShopPayData data;

    public ShopPayData getData() {
        return data;
    }

    public void setData(ShopPayData data) {
        this.data = data;
    }
}
