/*
 * One courier company, an id with its name in logi_name, both plain strings as sent.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：快递公司
 */
public class ExpressData implements Serializable {
    String id;
    String logi_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogi_name() {
        return logi_name;
    }

    public void setLogi_name(String logi_name) {
        this.logi_name = logi_name;
    }
}
