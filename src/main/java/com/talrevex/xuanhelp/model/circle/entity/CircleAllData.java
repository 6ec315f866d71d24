/*
 * Holds one circle entry: its author, text, pictures, comments, thumbs-up entries, and its time,
 * link and type fields, each with a getter and setter. Beyond plain storage, it answers two
 * questions from the thumbsup list: whether the list has any entry at all, and whether a given
 * user id appears in it. getCurUserFavortId calls hasFavort as its guard, so a null list is
 * treated the same as an empty one. The type is the payload of CircleDetailResult and the element
 * type of CircleAllResult.
 */
package com.talrevex.xuanhelp.model.circle.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class CircleAllData implements Serializable {

   String id;
   String user_id;
   String content;
   String user_nickname;
   String user_headimg;
   ArrayList<String> pictures;
   /**
    * The lists are held by reference and may be null. Java serialization of this object succeeds
    * only if the elements of comments and thumbsup, and send_time, are themselves Serializable
    * whenever they are non-null.
    */
   ArrayList<CircleCommentsData> comments;
   ArrayList<CircleZanData> thumbsup;
   /**
    * send_time is a structured CircleDateData while create_time is a plain string; each is set on
    * its own, and nothing keeps the two in step.
    */
   CircleDateData send_time;
   /**
    * Set independently of the thumbsup list; neither hasFavort nor getCurUserFavortId reads it, so
    * it can disagree with what the list holds.
    */
   String thumbsupState;
   String create_time;
   String relevant_url;
   String relevant_img;
   String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelevant_url() {
        return relevant_url;
    }

    public void setRelevant_url(String relevant_url) {
        this.relevant_url = relevant_url;
    }

    public String getRelevant_img() {
        return relevant_img;
    }

    public void setRelevant_img(String relevant_img) {
        this.relevant_img = relevant_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getThumbsupState() {
        return thumbsupState;
    }

    public void setThumbsupState(String thumbsupState) {
        this.thumbsupState = thumbsupState;
    }

    public CircleDateData getSend_time() {
        return send_time;
    }

    public void setSend_time(CircleDateData send_time) {
        this.send_time = send_time;
    }

    public ArrayList<CircleZanData> getThumbsup() {
        return thumbsup;
    }

    public void setThumbsup(ArrayList<CircleZanData> thumbsup) {
        this.thumbsup = thumbsup;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public ArrayList<CircleCommentsData> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CircleCommentsData> comments) {
        this.comments = comments;
    }

    /**
     * Returns false for a null list and for an empty list, and true once the list holds at least
     * one entry; for example, null gives false, zero entries give false and two entries give true.
     */
    public boolean hasFavort() {
        return thumbsup == null ? false : thumbsup.size() > 0;
    }
    /**
     * Scans thumbsup for the first entry whose user id equals userId and returns that id, so the
     * result is either userId itself or the empty string. For example, userId "7" against entries
     * "3" and "7" returns "7", while against "3" alone it returns the empty string.
     */
    public String getCurUserFavortId(String userId) {
        String id = "";
        // TextUtils.isEmpty is true for both null and zero-length input, so userId is non-null
        // inside the loop and calling equals on it cannot throw; an entry whose user id is null
        // simply fails to match.
        if (!TextUtils.isEmpty(userId) && hasFavort()) {
            for (CircleZanData zan : thumbsup) {
                if (userId.equals(zan.getUser_id())) {
                    id = zan.getUser_id();
                    // Stops at the first match, so duplicate entries for the same user give the
                    // same result as a single entry.
                    break;
                }
            }
        }
        return id;
    }

    @Override
    public String toString() {
        // The nested lists and send_time print through their own toString methods, so this output
        // includes the text of every comment and thumbs-up element.
        return "CircleAllData{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", content='" + content + '\'' +
                ", user_nickname='" + user_nickname + '\'' +
                ", user_headimg='" + user_headimg + '\'' +
                ", pictures=" + pictures +
                ", comments=" + comments +
                ", thumbsup=" + thumbsup +
                ", send_time=" + send_time +
                ", thumbsupState='" + thumbsupState + '\'' +
                ", create_time='" + create_time + '\'' +
                ", relevant_url='" + relevant_url + '\'' +
                ", relevant_img='" + relevant_img + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
