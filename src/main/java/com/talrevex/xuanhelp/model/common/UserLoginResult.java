/*
 * Wraps the login payload, made up of the tokens and the user record, as one UserCommonData under
 * data. data stays null until set.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.UserCommonData;

/**
 * 类描述：登录结果
 */
public class UserLoginResult extends Result {
    UserCommonData data;

    public UserCommonData getData() {
        return data;
    }

    public void setData(UserCommonData data) {
        this.data = data;
    }
}
