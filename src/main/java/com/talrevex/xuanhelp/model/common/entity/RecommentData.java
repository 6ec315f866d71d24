/*
 * Holds one home-page recommendation, with title and picture for display and with type, content
 * and category passed through as text for the caller to interpret. Like BannerData it carries type
 * and content, but it adds category and title. No field is checked or converted.
 */
package com.talrevex.xuanhelp.model.common.entity;

import java.io.Serializable;

/**
 * 类描述：首页推荐
 */
public class RecommentData implements Serializable {
    String type;
    String content;
    String category;
    String title;
    String picture;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
