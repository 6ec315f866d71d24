/*
 * Holds one user record that several screens share, so any field a given source does not set stays
 * null. Every field except moments is a String with no parsing or checks, and flags such as sex,
 * isFriend and state are kept as raw text for callers to compare. The getters return the stored
 * references directly, including the moments list.
 */
package com.talrevex.xuanhelp.model.common.entity;

import com.talrevex.xuanhelp.model.circle.entity.CircleAllData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：用户（好友、好友申请、附近的人、用户详情）；
 * moments 为该用户的圈子动态
 */
public class FriendData implements Serializable {
    /**
     * id, user_id and friend_id are three separate keys kept side by side. Nothing here ties them
     * together, so read the one that the response in hand actually fills.
     */
    String id;
    String user_id;
    String friend_id;
    String nickname;
    String headimg;
    String sex;
    /**
     * distance is text, so parse it before sorting by it. String order differs from numeric order:
     * for example, "10" sorts before "9".
     */
    String distance;
    String message;
    String isFriend;
    String mood;
    String remarks_name;
    String remarks_company;
    String remarks_telephone;
    String state;
    String shop;
    /**
     * Holds this person's circle posts. The setter keeps the list it is given rather than a copy,
     * so later changes to that list show up here.
     */
    ArrayList<CircleAllData> moments;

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

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getRemarks_name() {
        return remarks_name;
    }

    public void setRemarks_name(String remarks_name) {
        this.remarks_name = remarks_name;
    }

    public String getRemarks_company() {
        return remarks_company;
    }

    public void setRemarks_company(String remarks_company) {
        this.remarks_company = remarks_company;
    }

    public String getRemarks_telephone() {
        return remarks_telephone;
    }

    public void setRemarks_telephone(String remarks_telephone) {
        this.remarks_telephone = remarks_telephone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public ArrayList<CircleAllData> getMoments() {
        return moments;
    }

    public void setMoments(ArrayList<CircleAllData> moments) {
        this.moments = moments;
    }
}
