/*
 * Server answer whose data is one AuthData; errcode and msg come from Result.
 */
package com.talrevex.xuanhelp.model;

/**
 * 类描述：实名认证信息
 */
public class AuthResult extends Result {
    AuthData data;

    public AuthData getData() {
        return data;
    }

    public void setData(AuthData data) {
        this.data = data;
    }
}
