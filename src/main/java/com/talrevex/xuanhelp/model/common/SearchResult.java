/*
 * Wraps the search hits as one SearchData list under data, with no field that tells the kinds
 * apart. The getter returns the stored list itself, which is null until set.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.SearchData;

import java.util.ArrayList;

/**
 * 类描述：搜索结果（任务、活动、投票、商品、店铺）
 */
public class SearchResult extends Result {
    ArrayList<SearchData> data;

    public ArrayList<SearchData> getData() {
        return data;
    }

    public void setData(ArrayList<SearchData> data) {
        this.data = data;
    }
}
