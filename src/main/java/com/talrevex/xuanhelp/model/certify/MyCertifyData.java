/*
 * Holds two string fields, quality_id and explains, each with a getter and setter. It is the
 * payload type of MyCertifyResult and implements Serializable.
 */
package com.talrevex.xuanhelp.model.certify;

import java.io.Serializable;

public class MyCertifyData implements Serializable {
    String quality_id;
    String explains;

    public String getQuality_id() {
        return quality_id;
    }

    public void setQuality_id(String quality_id) {
        this.quality_id = quality_id;
    }

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }
}
