package com.talrevex.xuanhelp.model.wish.entity;

import java.io.Serializable;

public class LoverTakeMoneyOutDetailData implements Serializable {
    String useRequestImg;
    String useRequestNickname;
    String userConsentImg;
    String userConsentNickname;
    String money;
    String status;
    String isshow;

    public String getUseRequestImg() {
        return useRequestImg;
    }

    public void setUseRequestImg(String useRequestImg) {
        this.useRequestImg = useRequestImg;
    }

    public String getUseRequestNickname() {
        return useRequestNickname;
    }

    public void setUseRequestNickname(String useRequestNickname) {
        this.useRequestNickname = useRequestNickname;
    }

    public String getUserConsentImg() {
        return userConsentImg;
    }

    public void setUserConsentImg(String userConsentImg) {
        this.userConsentImg = userConsentImg;
    }

    public String getUserConsentNickname() {
        return userConsentNickname;
    }

    public void setUserConsentNickname(String userConsentNickname) {
        this.userConsentNickname = userConsentNickname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }
}
