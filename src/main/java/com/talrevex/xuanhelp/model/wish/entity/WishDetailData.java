package com.talrevex.xuanhelp.model.wish.entity;

import java.io.Serializable;

public class WishDetailData implements Serializable {
    String request_headimg;
    String reception_headimg;
    String nickname;
    String status;
    String isshow;

    public String getRequest_headimg() {
        return request_headimg;
    }

    public void setRequest_headimg(String request_headimg) {
        this.request_headimg = request_headimg;
    }

    public String getReception_headimg() {
        return reception_headimg;
    }

    public void setReception_headimg(String reception_headimg) {
        this.reception_headimg = reception_headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }
}
