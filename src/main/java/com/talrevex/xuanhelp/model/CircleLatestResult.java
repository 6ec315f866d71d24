/*
 * Result subclass whose data payload is a list of CircleLatestData entries, the latest circle
 * items.
 */
package com.talrevex.xuanhelp.model;

import java.util.ArrayList;

/**
 * 类描述：圈子最新的返回值
 */
public class CircleLatestResult extends Result{

    ArrayList<CircleLatestData> data;

    public ArrayList<CircleLatestData> getData() {
        return data;
    }

    public void setData(ArrayList<CircleLatestData> data) {
        this.data = data;
    }
}
