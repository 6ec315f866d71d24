/*
 * Groups the two token Strings from the login response with the user record. Each getter returns
 * the stored value directly, and userData stays null until set.
 */
package com.talrevex.xuanhelp.model.common.entity;

import java.io.Serializable;

/**
 * 类描述：登录返回的 token、融云 token 和用户信息
 */
public class UserCommonData implements Serializable {
    String token;
    String imtoken;
    /**
     * A JSON mapper that works by name looks for this value under the key userData.
     */
    UserData userData;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImtoken() {
        return imtoken;
    }

    public void setImtoken(String imtoken) {
        this.imtoken = imtoken;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
