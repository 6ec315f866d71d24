package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.FriendData;

import java.util.ArrayList;

/**
 * Answer of IM_FRIEND_LIST: my friends (friend_id, nickname, headimg, remarks_name), which
 * view.ui.UserInfoManager stores.
 */
public class IMFriendApplyListResult extends Result {
    ArrayList<FriendData> data;

    public ArrayList<FriendData> getData() {
        return data;
    }

    public void setData(ArrayList<FriendData> data) {
        this.data = data;
    }
}
