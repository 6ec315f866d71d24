package com.talrevex.xuanhelp.model.money.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PayDetailData implements Serializable {
    String pwd;
    String order_no;
    String amount;
    String balance;
    ArrayList<String> channel;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public ArrayList<String> getChannel() {
        return channel;
    }

    public void setChannel(ArrayList<String> channel) {
        this.channel = channel;
    }
}
