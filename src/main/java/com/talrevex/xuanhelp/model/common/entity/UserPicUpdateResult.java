/*
 * Carries the new head-image address as the String data, next to Result's fields. It is null until
 * set.
 */
package com.talrevex.xuanhelp.model.common.entity;

import com.talrevex.xuanhelp.model.Result;

/**
 * 类描述：修改头像的结果，data 为新头像地址
 */
public class UserPicUpdateResult extends Result {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
