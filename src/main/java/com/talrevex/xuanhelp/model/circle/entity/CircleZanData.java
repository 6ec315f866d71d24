/*
 * Holds one user who liked a circle post, by id and nickname. Both are plain Strings with no
 * checks and stay null until set.
 */
package com.talrevex.xuanhelp.model.circle.entity;

import java.io.Serializable;

/**
 * 类描述：圈子的点赞用户
 */
public class CircleZanData implements Serializable {
    String user_id;
    String user_nickname;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
