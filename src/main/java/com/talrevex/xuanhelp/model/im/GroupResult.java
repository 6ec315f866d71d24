package com.talrevex.xuanhelp.model.im;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.im.entity.GroupInfoData;

import java.util.ArrayList;

/**
 * Answer of IM_FRIEND_GROUP_JOIN: the groups I am in (group_id, group_name, group_headimg and
 * their members), which view.ui.UserInfoManager stores.
 */
public class GroupResult extends Result {
    ArrayList<GroupInfoData> data;

    public ArrayList<GroupInfoData> getData() {
        return data;
    }

    public void setData(ArrayList<GroupInfoData> data) {
        this.data = data;
    }
}
