/*
 * A serializable, getter-only record of a store's id, name and img, plus a user_id and nickname,
 * with no setters.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class Store implements Serializable {
    String id;
    String name;
    String img;
    String user_id;
    String nickname;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }
}
