package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * Base of every answer from the server: errcode ("0" on success) and msg as the server sends
 * them, and the action key of the request, which BaseImpl sets before handing the result on.
 */
public class Result implements Serializable {
    private String errcode;
    private String msg;
    private String action;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
