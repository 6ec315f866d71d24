/*
 * Carries a list of CampaignMemberData as the data of a Result; the list is stored and returned by
 * reference, and toString prints it through the list's own toString.
 */
package com.talrevex.xuanhelp.model.campaign;

import com.talrevex.xuanhelp.model.Result;

import java.util.ArrayList;

public class CampaignMemberResult extends Result {
    ArrayList<CampaignMemberData> data;

    public ArrayList<CampaignMemberData> getData() {
        return data;
    }

    public void setData(ArrayList<CampaignMemberData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CampaignMemberResult{" +
                "data=" + data +
                '}';
    }
}
