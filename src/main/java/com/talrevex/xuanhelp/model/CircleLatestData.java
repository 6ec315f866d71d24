/*
 * One entry of the circle's latest-messages list, joining who acted (nickname, headimg), what they
 * sent (type, msg) and the moment it refers to (mid, moment_content, moment_img).
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：圈子最新消息，mid 为动态的 id
 */
public class CircleLatestData implements Serializable {
    /**
     * mid links the entry to its moment, while moment_content and moment_img carry that moment's
     * text and image in the same object.
     */
    String mid;
    String type;
    String nickname;
    String headimg;
    String msg;
    String moment_content;
    String moment_img;
    /**
     * create_time is a string as sent; no format is parsed or checked here.
     */
    String create_time;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMoment_content() {
        return moment_content;
    }

    public void setMoment_content(String moment_content) {
        this.moment_content = moment_content;
    }

    public String getMoment_img() {
        return moment_img;
    }

    public void setMoment_img(String moment_img) {
        this.moment_img = moment_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
