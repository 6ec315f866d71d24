/*
 * Logistics detail of a shipment: courier name and tracking number in logi_name and logi_no, its
 * type, status and create_time, and in data the list of ExpressTimeLine track points.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：物流详情，data 为物流轨迹
 */
public class ExpressDetailData implements Serializable {
    String type;
    String status;
    String logi_no;
    String logi_name;
    String create_time;
    /**
     * The list is stored and returned as the same reference, and is null when no list was set.
     */
    ArrayList<ExpressTimeLine> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogi_no() {
        return logi_no;
    }

    public void setLogi_no(String logi_no) {
        this.logi_no = logi_no;
    }

    public String getLogi_name() {
        return logi_name;
    }

    public void setLogi_name(String logi_name) {
        this.logi_name = logi_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public ArrayList<ExpressTimeLine> getData() {
        return data;
    }

    public void setData(ArrayList<ExpressTimeLine> data) {
        this.data = data;
    }
}
