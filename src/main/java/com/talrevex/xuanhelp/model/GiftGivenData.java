/*
 * Serializable record for one given gift: out_trade_no, giver, headimg, status, nickname and
 * can_address, plus its GiftGivenItem list. Each field is a plain string or list exposed through a
 * getter and setter with no checks, so null values pass through unchanged.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GiftGivenData implements Serializable {
    String out_trade_no, giver, headimg, status, nickname,can_address;
    /**
     * The list is held by reference; setItem stores the caller's list and getItem hands back that
     * same list.
     */
    ArrayList<GiftGivenItem> item;

    public String getCan_address() {
        return can_address;
    }

    public void setCan_address(String can_address) {
        this.can_address = can_address;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ArrayList<GiftGivenItem> getItem() {
        return item;
    }

    public void setItem(ArrayList<GiftGivenItem> item) {
        this.item = item;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getGiver() {
        return giver;
    }

    public void setGiver(String giver) {
        this.giver = giver;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Lists every field except can_address, in the order out_trade_no, giver, headimg, status,
     * nickname, item.
     */
    @Override
    public String toString() {
        return "GiftGivenData{" +
                "out_trade_no='" + out_trade_no + '\'' +
                ", giver='" + giver + '\'' +
                ", headimg='" + headimg + '\'' +
                ", status='" + status + '\'' +
                ", nickname='" + nickname + '\'' +
                ", item=" + item +
                '}';
    }
}
