/*
 * Wraps one MyCertifyData as a Result's data. Because MyCertifyData defines no toString, the
 * output shows Object's class-name-and-hash form for the payload.
 */
package com.talrevex.xuanhelp.model.certify;

import com.talrevex.xuanhelp.model.Result;

public class MyCertifyResult extends Result {
    MyCertifyData data;

    public MyCertifyData getData() {
        return data;
    }

    public void setData(MyCertifyData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MyCertifyResult{" +
                "data=" + data +
                '}';
    }
}
