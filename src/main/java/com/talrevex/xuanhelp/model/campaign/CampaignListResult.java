/*
 * Carries a list of CampaignDetailData as the data of a Result; getData returns the stored list
 * itself, which is null if it was never set.
 */
package com.talrevex.xuanhelp.model.campaign;

import com.talrevex.xuanhelp.model.Result;

import java.util.ArrayList;

public class CampaignListResult extends Result {
    ArrayList<CampaignDetailData> data;

    public ArrayList<CampaignDetailData> getData() {
        return data;
    }

    public void setData(ArrayList<CampaignDetailData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CampaignListResult{" +
                "data=" + data +
                '}';
    }
}
