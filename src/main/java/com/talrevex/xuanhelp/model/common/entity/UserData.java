/*
 * Holds one user's profile as ten plain String fields, with matching getters and setters and no
 * checks or conversion.
 */
package com.talrevex.xuanhelp.model.common.entity;

import java.io.Serializable;

/**
 * 类描述：用户信息
 */
public class UserData implements Serializable {
    /**
     * id and user_id are stored separately, and nothing here links them, so key on the same one
     * throughout the calling code.
     */
    String id;
    String user_id;
    String nickname;
    /**
     * number is text, so leading zeros are kept. Parsing it to an int would drop them and could
     * overflow for long values.
     */
    String number;
    String headimg;
    String mood;
    /**
     * sex, shop and state are raw text that callers compare as strings, so values such as "1" and
     * "01" are treated as different.
     */
    String sex;
    String shop;
    String state;
    String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
