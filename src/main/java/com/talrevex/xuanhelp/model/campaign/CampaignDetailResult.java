/*
 * Wraps a single CampaignDetailData as the data payload of a Result, with plain accessors and a
 * toString that prints that payload.
 */
package com.talrevex.xuanhelp.model.campaign;

import com.talrevex.xuanhelp.model.Result;

public class CampaignDetailResult extends Result {
    CampaignDetailData data;

    public CampaignDetailData getData() {
        return data;
    }

    public void setData(CampaignDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CampaignDetailResult{" +
                "data=" + data +
                '}';
    }
}
