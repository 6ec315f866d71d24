/*
 * Holds one transfer's details: the isshow flag, state, amount and two timestamps, all as raw
 * Strings. Nothing here turns isshow or state into booleans or enums, or amount into a number.
 * Callers compare the text and parse amounts themselves, and the two times are not compared or
 * ordered here.
 */
package com.talrevex.xuanhelp.model.common.entity;

import java.io.Serializable;

/**
 * 类描述：转账详情
 */
public class TransforAccountData implements Serializable {
    String isshow;
    String state;
    String amount;
    String create_time;
    String update_time;

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
