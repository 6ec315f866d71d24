/*
 * A serializable, getter-only record holding pwd, order_no, amount, balance and a list of channel
 * strings.
 */
package com.talrevex.xuanhelp.model.money.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PayDetailData implements Serializable {
    String pwd;
    String order_no;
    String amount;
    String balance;
    /**
     * getChannel hands out this same list object, so a caller that edits it edits this record.
     */
    ArrayList<String> channel;

    public String getPwd() {
        return pwd;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public ArrayList<String> getChannel() {
        return channel;
    }
}
