/*
 * A serializable, getter-only task list row of id, type_id, task_type, task_title, task_price,
 * start and end times, distance, lat and lng. All but distance also appear in TaskDetailData.
 */
package com.talrevex.xuanhelp.model.task.entity;

import java.io.Serializable;

public class TaskListData implements Serializable {
    String id;
    String type_id;
    String task_type;
    String task_title;
    String task_price;
    String start_time;
    String end_time;
    /**
     * distance is a stored string, not computed from lat and lng here.
     */
    String distance;
    String lat;
    String lng;

    public String getId() {
        return id;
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

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getDistance() {
        return distance;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
