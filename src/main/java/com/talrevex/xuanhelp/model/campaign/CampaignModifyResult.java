/*
 * Pairs a Result with one CampaignModifyData payload, which is exposed through a getter and setter
 * and printed by toString.
 */
package com.talrevex.xuanhelp.model.campaign;

import com.talrevex.xuanhelp.model.Result;

public class CampaignModifyResult extends Result {
    CampaignModifyData data;

    public CampaignModifyData getData() {
        return data;
    }

    public void setData(CampaignModifyData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CampaignModifyResult{" +
                "data=" + data +
                '}';
    }
}
