/*
 * Event holding a user name and a password as plain strings, returned unchanged by the getters.
 */
package com.talrevex.xuanhelp.eventbus;

public class LoginEvent extends PostEvent {
    String userName;
    String psw;

    public LoginEvent(String userName, String psw) {
        this.userName = userName;
        this.psw = psw;
    }

    public String getUserName() {
        return userName;
    }

    public String getPsw() {
        return psw;
    }
}
