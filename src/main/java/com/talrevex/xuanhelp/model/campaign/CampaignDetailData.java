/*
 * Holds the details of one campaign as plain fields, with a getter and setter for each field and a
 * toString for logging. Every value except the image list is kept as a String. That includes
 * prices, times, counts and flags, and none of them is parsed or checked here, so callers decide
 * how to read them. The same type is the payload of CampaignDetailResult and the element type of
 * CampaignListResult's list. It implements Serializable, so instances can go wherever Java
 * serialization is used.
 */
package com.talrevex.xuanhelp.model.campaign;

import java.io.Serializable;
import java.util.ArrayList;

public class CampaignDetailData implements Serializable {
   /**
    * Fields are package-private, so other classes in this package can read and write them directly
    * without going through the accessors.
    */
   String id;
    String activity_video;
    String activity_video_img;
    String set_top;
   /**
    * The image list is held by reference and is null until it is set; getActivity_img hands back
    * this same list, so changes made through it show up here.
    */
   ArrayList<String> activity_img;
   String activity_title;
   String user_id;
   String activity_content;
   String nickname;
   String headimg;
   /**
    * Price, start time and end time are raw strings that nothing here converts to numbers or
    * dates; comparing them as text orders them by characters, so "10" sorts before "9".
    */
   String activity_price;
   String start_time;
   String end_time;
   /**
    * is_free, is_enrol and is_collect are flags stored as strings rather than booleans, and this
    * class does not enforce which values they may take.
    */
   String is_free;
   String is_enrol;
   String theme_img;
   String is_collect;
   /**
    * The view count is also text, so it must be parsed before any arithmetic is done on it.
    */
   String pageviews;

    public String getActivity_video() {
        return activity_video;
    }

    public void setActivity_video(String activity_video) {
        this.activity_video = activity_video;
    }

    public String getActivity_video_img() {
        return activity_video_img;
    }

    public void setActivity_video_img(String activity_video_img) {
        this.activity_video_img = activity_video_img;
    }

    public String getSet_top() {
        return set_top;
    }

    public void setSet_top(String set_top) {
        this.set_top = set_top;
    }

    public String getPageviews() {
        return pageviews;
    }

    public void setPageviews(String pageviews) {
        this.pageviews = pageviews;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getTheme_img() {
        return theme_img;
    }

    public void setTheme_img(String theme_img) {
        this.theme_img = theme_img;
    }

    public String getIs_enrol() {
        return is_enrol;
    }

    public void setIs_enrol(String is_enrol) {
        this.is_enrol = is_enrol;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public ArrayList<String> getActivity_img() {
        return activity_img;
    }

    /**
     * Stores the caller's list as it is, with no copy, so later changes the caller makes to that
     * list are visible through this object.
     */
    public void setActivity_img(ArrayList<String> activity_img) {
        this.activity_img = activity_img;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getActivity_content() {
        return activity_content;
    }

    public void setActivity_content(String activity_content) {
        this.activity_content = activity_content;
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

    @Override
    public String toString() {
        // Leaves out activity_video, activity_video_img and set_top, so those three never appear
        // in this output. A null field prints as the text null through string concatenation; for
        // example, an unset id gives id='null'.
        return "CampaignDetailData{" +
                "id='" + id + '\'' +
                ", activity_img=" + activity_img +
                ", activity_title='" + activity_title + '\'' +
                ", user_id='" + user_id + '\'' +
                ", activity_content='" + activity_content + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headimg='" + headimg + '\'' +
                ", activity_price='" + activity_price + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", is_free='" + is_free + '\'' +
                ", is_enrol='" + is_enrol + '\'' +
                ", theme_img='" + theme_img + '\'' +
                ", is_collect='" + is_collect + '\'' +
                ", pageviews='" + pageviews + '\'' +
                '}';
    }
}
