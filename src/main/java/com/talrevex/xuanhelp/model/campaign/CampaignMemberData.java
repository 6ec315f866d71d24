/*
 * Holds one member signed up for an activity as user id, name, head image and phone. Each field is
 * a plain String that is set and read back unchanged, and it stays null until its setter is
 * called.
 */
package com.talrevex.xuanhelp.model.campaign;

import java.io.Serializable;

/**
 * 类描述：活动报名的成员
 */
public class CampaignMemberData implements Serializable {
    String user_id;
    String user_name;
    String headimg;
    String phone;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
