/*
 * Serializable wish detail: two head images, a nickname, and status and isshow as raw text; the
 * fields are only read here.
 */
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

    public String getReception_headimg() {
        return reception_headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public String getIsshow() {
        return isshow;
    }
}
