/*
 * Holds one GroupInfoData as the data payload of a Result answer, and getData returns null until
 * data has been assigned.
 */
package com.talrevex.xuanhelp.model.im;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.im.entity.GroupInfoData;

/**
 * 类描述：群组详情
 */
public class GroupDetailResult extends Result {
    GroupInfoData data;

    public GroupInfoData getData() {
        return data;
    }

    public void setData(GroupInfoData data) {
        this.data = data;
    }
}
