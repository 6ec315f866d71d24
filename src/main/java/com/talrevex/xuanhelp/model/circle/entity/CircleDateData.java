/*
 * Holds the month and day of a circle post as two separate Strings, with no year and no range
 * check on either part.
 */
package com.talrevex.xuanhelp.model.circle.entity;

import java.io.Serializable;

/**
 * 类描述：圈子动态的发布日期（月、日）
 */
public class CircleDateData implements Serializable {
    String month;
    String day;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
