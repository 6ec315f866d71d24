/*
 * A mutable, serializable record of one group member's user_id, nickname and headimg strings, each
 * with a plain getter and setter; a field never set reads back as null.
 */
package com.talrevex.xuanhelp.model.im.entity;

import java.io.Serializable;

/**
 * 类描述：群成员
 */
public class GroupMemberData implements Serializable {
    String user_id;
    String nickname;
    String headimg;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
