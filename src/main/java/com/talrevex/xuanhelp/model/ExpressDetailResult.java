/*
 * Result subclass whose data payload is one ExpressDetailData object.
 */
package com.talrevex.xuanhelp.model;

public class ExpressDetailResult extends Result {
    ExpressDetailData data;

    public ExpressDetailData getData() {
        return data;
    }

    public void setData(ExpressDetailData data) {
        this.data = data;
    }
}
