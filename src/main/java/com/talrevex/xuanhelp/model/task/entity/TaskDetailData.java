/*
 * A serializable, getter-only record of one task. It holds three separate ids, a user_id with
 * nickname, headimg and phone, and the type, title, price, remark and images. It also holds a time
 * window, a place with coordinates, two state strings, and receive and send contact fields.
 */
package com.talrevex.xuanhelp.model.task.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskDetailData implements Serializable {
    String id;
    /**
     * id, task_id and order_id are three distinct strings, and none is derived from another here.
     */
    String task_id;
    String order_id;
    String user_id;
    String nickname;
    String headimg;
    String phone;
    String type_id;
    String task_type;
    String task_title;
    /**
     * task_price stays text, so parse it before any arithmetic and treat null as absent.
     */
    String task_price;
    String task_remark;
    ArrayList<String> task_img;
    /**
     * start_time and end_time are strings in whatever format was stored, and nothing here checks
     * that start comes before end.
     */
    String start_time;
    String end_time;
    String location;
    String detail_address;
    /**
     * lat and lng are text, so map code must parse each to a number before use, for example "30.5"
     * to 30.5.
     */
    String lat;
    String lng;
    /**
     * state and task_state are two separate status strings, and neither is copied into the other
     * here.
     */
    String state;
    String task_state;
    String collect_type;
    /**
     * receive_uid, receive_nickname and receive_phone sit beside send_phone, while mark and
     * cancel_reason are free text.
     */
    String receive_uid;
    String receive_nickname;
    String receive_phone;
    String send_phone;
    String mark;
    String cancel_reason;

    public String getId() {
        return id;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getPhone() {
        return phone;
    }

    public String getType_id() {
        return type_id;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getTask_title() {
        return task_title;
    }

    public String getTask_price() {
        return task_price;
    }

    public String getTask_remark() {
        return task_remark;
    }

    public ArrayList<String> getTask_img() {
        return task_img;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getLocation() {
        return location;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getState() {
        return state;
    }

    public String getTask_state() {
        return task_state;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public String getReceive_uid() {
        return receive_uid;
    }

    public String getReceive_nickname() {
        return receive_nickname;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public String getSend_phone() {
        return send_phone;
    }

    public String getMark() {
        return mark;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }
}
