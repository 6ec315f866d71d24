/*
 * Result subclass whose data payload is one HelpPayData object.
 */
package com.talrevex.xuanhelp.model;

public class HelpPayResult extends Result {
    HelpPayData data;

    public HelpPayData getData() {
        return data;
    }

    public void setData(HelpPayData data) {
        this.data = data;
    }

}
