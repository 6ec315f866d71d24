/*
 * One blocked user: id, avatar address in headimg and nickname, all plain strings with no checks.
 * Being Serializable, it can be put whole into an Intent extra.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：黑名单中的用户
 */
public class BlackData implements Serializable {
    String id;
    String headimg;
    String nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
