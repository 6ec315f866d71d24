package com.talrevex.xuanhelp.model.wish;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.wish.entity.LoverTakeMoneyOutDetailData;

public class LoverTakeMoneyOutDetailResult extends Result {
    LoverTakeMoneyOutDetailData data;

    public LoverTakeMoneyOutDetailData getData() {
        return data;
    }

    public void setData(LoverTakeMoneyOutDetailData data) {
        this.data = data;
    }
}
