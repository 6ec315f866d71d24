/*
 * Pairs a Result with one CampaignSentData payload, which is exposed through a getter and setter
 * and printed by toString.
 */
package com.talrevex.xuanhelp.model.campaign;

import com.talrevex.xuanhelp.model.Result;

public class CampaignSentResult extends Result {
    CampaignSentData data;

    public CampaignSentData getData() {
        return data;
    }

    public void setData(CampaignSentData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CampaignSentResult{" +
                "data=" + data +
                '}';
    }
}
