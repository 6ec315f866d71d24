package com.talrevex.xuanhelp.model.wish;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;

public class WishMoneyResult extends Result {
    PayDetailData data;

    public PayDetailData getData() {
        return data;
    }

    public void setData(PayDetailData data) {
        this.data = data;
    }
}
