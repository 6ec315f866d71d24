/*
 * Holds one circle comment with its id, text and author (id, nickname and head image), plus the
 * user it replies to. The fields are plain Strings with matching getters and setters and no
 * checks. A caller that needs to tell a reply from a direct comment must test notice_id or
 * notice_nickname for null or empty itself.
 */
package com.talrevex.xuanhelp.model.circle.entity;

import java.io.Serializable;

/**
 * 类描述：圈子的评论；notice_id、notice_nickname 为被回复的用户，直接评论时为空
 */
public class CircleCommentsData implements Serializable {
    String id;
    String content;
    String user_id;
    String user_nickname;
    String user_headimg;
    /**
     * notice_id and notice_nickname describe the same user, so set them together to keep them
     * consistent.
     */
    String notice_id;
    String notice_nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public String getUser_headimg() {
        return user_headimg;
    }

    public void setUser_headimg(String user_headimg) {
        this.user_headimg = user_headimg;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getNotice_nickname() {
        return notice_nickname;
    }

    public void setNotice_nickname(String notice_nickname) {
        this.notice_nickname = notice_nickname;
    }
}
