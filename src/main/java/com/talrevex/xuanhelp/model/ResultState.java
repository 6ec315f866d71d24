/*
 * Serializable status block holding an error code and error text as public strings.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述:服务器返回状态信息
 */
public class ResultState implements Serializable {

    public String errcode;
    public String err_info;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    /**
     * The state message accessors read and write err_info, and both fields can also be set
     * directly since they are public.
     */
    public String getStateMessage() {
        return err_info;
    }

    public void setStateMessage(String errmsg) {
        this.err_info = errmsg;
    }

    /**
     * Labels the output ResultStatus, not ResultState, and prints both fields in quotes.
     */
    @Override
    public String toString() {
        return "ResultStatus{" +
                "errcode='" + errcode + '\'' +
                ", err_info='" + err_info + '\'' +
                '}';
    }
}
