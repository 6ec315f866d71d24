/*
 * Wraps nearby people as a list of FriendData under data. Each entry's distance is text, and the
 * list is null until set.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.FriendData;

import java.util.ArrayList;

/**
 * 类描述：附近的人
 */
public class PersonNearByResult extends Result {
    ArrayList<FriendData> data;

    public ArrayList<FriendData> getData() {
        return data;
    }

    public void setData(ArrayList<FriendData> data) {
        this.data = data;
    }
}
