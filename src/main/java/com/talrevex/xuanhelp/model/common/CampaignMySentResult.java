/*
 * Wraps a list of activity detail records under data, next to the fields Result carries. The
 * getter returns the stored list itself, and the list is null until set.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.campaign.CampaignDetailData;

import java.util.ArrayList;

/**
 * 类描述：我发布的、我报名的活动
 */
public class CampaignMySentResult extends Result {
    ArrayList<CampaignDetailData> data;

    public ArrayList<CampaignDetailData> getData() {
        return data;
    }

    public void setData(ArrayList<CampaignDetailData> data) {
        this.data = data;
    }
}
