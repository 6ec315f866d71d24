/*
 * Holds one withdrawal record: type, account, amount, state and update time, all as raw Strings.
 * type and state are kept as text for callers to compare, and amount is not parsed. To sum
 * records, each amount must be parsed, and a null or non-numeric value throws.
 */
package com.talrevex.xuanhelp.model.common.entity;

import java.io.Serializable;

/**
 * 类描述：一条提现记录
 */
public class WithDrawListData implements Serializable {
    String type;
    String account;
    String amount;
    String state;
    String update_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
