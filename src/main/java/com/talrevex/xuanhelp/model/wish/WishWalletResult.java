package com.talrevex.xuanhelp.model.wish;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.wish.entity.WishWalletData;

public class WishWalletResult extends Result {
    WishWalletData data;

    public WishWalletData getData() {
        return data;
    }

    public void setData(WishWalletData data) {
        this.data = data;
    }
}
