package com.talrevex.xuanhelp.model.wish.entity;

import com.talrevex.xuanhelp.model.Result;

public class WishDetailResult extends Result {
    WishDetailData data;

    public WishDetailData getData() {
        return data;
    }

    public void setData(WishDetailData data) {
        this.data = data;
    }
}
