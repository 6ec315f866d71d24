/*
 * Counts of comments per kind, all strings as sent; all is held separately, so it is not computed
 * from well, good and bad, and a caller must parse them before any arithmetic.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：评价数量（全部、好评、中评、差评）
 */
public class CountData implements Serializable {
    String all;
    String well;
    String good;
    String bad;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getWell() {
        return well;
    }

    public void setWell(String well) {
        this.well = well;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getBad() {
        return bad;
    }

    public void setBad(String bad) {
        this.bad = bad;
    }
}
