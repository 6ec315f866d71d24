/*
 * One point of a shipment's track: time holds when it happened and context what happened, both
 * strings as sent.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：物流轨迹中的一条
 */
public class ExpressTimeLine implements Serializable {
    String time;
    String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
