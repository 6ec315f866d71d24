/*
 * Declares ten campaign requests that return nothing; every argument is a string except the
 * ArrayList path of sentCampaign.
 */
package com.talrevex.xuanhelp.view.business;

import java.util.ArrayList;

public interface ICampaign {
    /**
     * Ten strings and one list in a fixed order; only their position tells them apart, so callers
     * must match it exactly.
     */
    void sentCampaign(String title,String type,ArrayList<String> path,String need,String startTimeDay,String endTime,String startTime,String id,String des,String address);
    void getCampaignDetail(String id);
    void getCampaignList(String key, String page);
    void getMyCampaignSent(String key);
    void getMyCampaignEnroll(String key);
    void getCampaignEnroll(String id,String realName,String phone,String needName);
    void getCampaignEnrollList(String key,String page);
    void getCampaignSentDelete(String id);
    void getCampaignModify(String id);
    void getCampaignPay(String id);
}
