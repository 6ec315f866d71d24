/*
 * Holds a single FriendData as the payload of a Result, so at most one matched user fits in data,
 * unlike a list answer.
 */
package com.talrevex.xuanhelp.model.im;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.FriendData;

/**
 * 类描述：按手机号搜索到的用户
 */
public class SearchResult extends Result {
    FriendData data;

    public FriendData getData() {
        return data;
    }

    public void setData(FriendData data) {
        this.data = data;
    }
}
