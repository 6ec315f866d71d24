/*
 * Holds an existing activity's title, content, price, time range and image list, which are loaded
 * so the activity can be edited. The values are stored as given, and nothing is parsed or checked.
 */
package com.talrevex.xuanhelp.model.campaign;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：修改活动时加载的活动信息
 */
public class CampaignModifyData implements Serializable {
    String activity_title;
    String activity_content;
    /**
     * The price is text, so parse it before doing arithmetic. Parsing null or non-numeric text
     * throws.
     */
    String activity_price;
    /**
     * The start and end times are separate Strings, and nothing here checks that the start comes
     * before the end.
     */
    String start_time;
    String end_time;
    /**
     * The setter keeps the list it is given rather than a copy, and the getter returns that same
     * list, so editing it changes this object. It is null until set.
     */
    ArrayList<String> activity_img;

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getActivity_content() {
        return activity_content;
    }

    public void setActivity_content(String activity_content) {
        this.activity_content = activity_content;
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

    public void setActivity_img(ArrayList<String> activity_img) {
        this.activity_img = activity_img;
    }
}
