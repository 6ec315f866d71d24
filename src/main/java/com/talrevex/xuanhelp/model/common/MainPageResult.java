/*
 * Wraps the home-page payload as a single data object next to Result's fields. data stays null
 * until set.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.MainPageData;

/**
 * 类描述：首页数据
 */
public class MainPageResult extends Result {
    MainPageData data;

    public MainPageData getData() {
        return data;
    }

    public void setData(MainPageData data) {
        this.data = data;
    }
}
