/*
 * Real-name verification record; every field is a string as sent, state included, so a caller
 * compares it as text.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：实名认证信息
 */
public class AuthData implements Serializable {
    String state;
    String realname;
    /**
     * The ID card number is held in full as a plain string in a Serializable object.
     */
    String idcard;
    String reason;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
