/*
 * Holds the details of one red package record as strings, together with a list of
 * RedPackageTakeListData entries, for serialization or filling from parsed data. Each getter and
 * setter pair reads or writes one field directly, with no conversion, validation or copying.
 * Numeric-looking values such as amount, num and surplus stay as text. Any code doing arithmetic
 * on them must parse them itself and handle null or malformed values.
 */
package com.talrevex.xuanhelp.model.money.entity;

import com.talrevex.xuanhelp.model.money.RedPackageTakeListData;

import java.io.Serializable;
import java.util.ArrayList;

public class RedpackageDetailData implements Serializable {
    String send_uid;
    String recipient_uid;
    String amount;
    String type;
    String israndom;
    String num;
    String message;
    String create_time;
    String send_headimg;
    String send_nickname;
    String surplus;
    /**
     * Kept as text exactly as it was set; no getter converts it to a boolean.
     */
    String isReceive;
    /**
     * Held by reference and null until setLists runs. getLists hands out the same list, so changes
     * made through it change this object.
     */
    ArrayList<RedPackageTakeListData> lists;

    public String getSend_headimg() {
        return send_headimg;
    }

    public void setSend_headimg(String send_headimg) {
        this.send_headimg = send_headimg;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public ArrayList<RedPackageTakeListData> getLists() {
        return lists;
    }

    public void setLists(ArrayList<RedPackageTakeListData> lists) {
        this.lists = lists;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public String getSend_uid() {
        return send_uid;
    }

    public void setSend_uid(String send_uid) {
        this.send_uid = send_uid;
    }

    public String getRecipient_uid() {
        return recipient_uid;
    }

    public void setRecipient_uid(String recipient_uid) {
        this.recipient_uid = recipient_uid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsrandom() {
        return israndom;
    }

    public void setIsrandom(String israndom) {
        this.israndom = israndom;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Prints send_uid through create_time only. send_headimg, send_nickname, surplus, isReceive
     * and lists do not appear, so log output from this method will not show them.
     */
    @Override
    public String toString() {
        return "RedpackageDetailData{" +
                "send_uid='" + send_uid + '\'' +
                ", recipient_uid='" + recipient_uid + '\'' +
                ", amount='" + amount + '\'' +
                ", type='" + type + '\'' +
                ", israndom='" + israndom + '\'' +
                ", num='" + num + '\'' +
                ", message='" + message + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
