/*
 * Server answer for the friend request list, with data as a list of FriendData; errcode and msg
 * come from Result.
 */
package com.talrevex.xuanhelp.model;

import com.talrevex.xuanhelp.model.common.entity.FriendData;

import java.util.ArrayList;

/**
 * 类描述：好友申请列表
 */
public class IMFriendApplyListResult2 extends Result {
    ArrayList<FriendData> data;

    public ArrayList<FriendData> getData() {
        return data;
    }

    public void setData(ArrayList<FriendData> data) {
        this.data = data;
    }
}
