/*
 * Serializable record of one take-money-out request: the requesting and the consenting user's
 * image and nickname, plus money, status and isshow, all held as text and only read here.
 */
package com.talrevex.xuanhelp.model.wish.entity;

import java.io.Serializable;

public class LoverTakeMoneyOutDetailData implements Serializable {
    String useRequestImg;
    String useRequestNickname;
    String userConsentImg;
    String userConsentNickname;
    /**
     * Money is a String, so sums or comparisons need parsing first.
     */
    String money;
    String status;
    String isshow;

    public String getUseRequestImg() {
        return useRequestImg;
    }

    public String getUseRequestNickname() {
        return useRequestNickname;
    }

    public String getUserConsentImg() {
        return userConsentImg;
    }

    public String getUserConsentNickname() {
        return userConsentNickname;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getIsshow() {
        return isshow;
    }
}
