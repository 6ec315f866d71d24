/*
 * Holds one FriendData as the data payload of a Result answer, and getData returns null until data
 * has been assigned.
 */
package com.talrevex.xuanhelp.model.im;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.FriendData;

/**
 * 类描述：好友详情
 */
public class FriendDetailResult extends Result {
    FriendData data;

    public FriendData getData() {
        return data;
    }

    public void setData(FriendData data) {
        this.data = data;
    }
}
