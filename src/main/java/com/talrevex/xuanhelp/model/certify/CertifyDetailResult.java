/*
 * Adds one CertifyData payload to a Result through a getter and setter, and defines no toString of
 * its own.
 */
package com.talrevex.xuanhelp.model.certify;

import com.talrevex.xuanhelp.model.Result;

public class CertifyDetailResult extends Result {
    CertifyData data;

    public CertifyData getData() {
        return data;
    }

    public void setData(CertifyData data) {
        this.data = data;
    }
}
