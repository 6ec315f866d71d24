/*
 * A mutable, serializable record of one saved item with ids, title, image, two price strings,
 * status, creation time and vote_type. Each field has a plain getter and setter, and none of them
 * checks its value.
 */
package com.talrevex.xuanhelp.model.mine;

import java.io.Serializable;

/**
 * 类描述：一条收藏
 */
public class MyFavData implements Serializable {
    String id;
    String title;
    String theme_img;
    /**
     * price and task_price are separate text fields, and neither is parsed here, so a caller doing
     * arithmetic must parse both and handle null or non-numeric text.
     */
    String price;
    String task_price;
    /**
     * status and vote_type are free strings, and no set of allowed values is enforced here.
     */
    String status;
    String create_time;
    String vote_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTheme_img() {
        return theme_img;
    }

    public void setTheme_img(String theme_img) {
        this.theme_img = theme_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTask_price() {
        return task_price;
    }

    public void setTask_price(String task_price) {
        this.task_price = task_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getVote_type() {
        return vote_type;
    }

    public void setVote_type(String vote_type) {
        this.vote_type = vote_type;
    }
}
