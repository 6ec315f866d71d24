/*
 * Result subclass whose data payload is a single string.
 */
package com.talrevex.xuanhelp.model;

public class AddressDataResult extends Result {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
