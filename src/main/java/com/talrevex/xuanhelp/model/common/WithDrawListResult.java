/*
 * Wraps the withdrawal history as a list of WithDrawListData under data. The getter returns the
 * stored list itself, which is null until set.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.WithDrawListData;

import java.util.ArrayList;

/**
 * 类描述：提现记录
 */
public class WithDrawListResult extends Result {
    ArrayList<WithDrawListData> data;

    public ArrayList<WithDrawListData> getData() {
        return data;
    }

    public void setData(ArrayList<WithDrawListData> data) {
        this.data = data;
    }
}
