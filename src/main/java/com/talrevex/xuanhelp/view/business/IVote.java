/*
 * Declares the vote operations: the main page, building and editing campaigns, enrolment, member
 * details, review by pass or deny, and deletion. Every method returns void and takes strings,
 * apart from the image lists and one Android Uri.
 */
package com.talrevex.xuanhelp.view.business;

import android.net.Uri;

import java.util.ArrayList;

public interface IVote {
    void votePageModiy(String voteId);
    void  voteMainPage(String flag);
    void voteMemberList(String voteId,String page);
    //Start
    void  voteMyStart(String page);
    /**
     * Deny takes a cause; voteVerifyPass takes only the id.
     */
    void  voteVerifyDeny(String voteId,String cause);
    void  voteVerifyPass(String voteId);
    void  voteDelete(String voteId);
    void  voteDetail(String voteId,String state);

    //Enroll
    void  voteMyEnrol(String lable);
    void  voteEnrollDelete(String voteId,String enrollId);
    void  voteEnroll(String voteId,String name,String phone,String des,ArrayList<String> memberIcon);
    //vote memberdetail
    void  voteMemberInfoDetail(String voteId);

    //Detail
    void  voteMemberInfoModify(String voteId,String name,String phone,String nameCard,String company,ArrayList<String> realImg);
    void  voteMember(String voteId,String page);

    //vote setting
    void  voteMore(String voteId,String state);
    //vote propleVote add

    void voteCampaignBuild(String title,String des,ArrayList<String> voteImg,String startTime,String endTime,String startDate,String lat,String lng,String phone,String invite,String voteType);
    /**
     * The coordinates are split: lat sits before the image list and lngs after it, so both must be
     * placed by position.
     */
    void voteMultiplePic(String voteId,String des,String startTime,String endTime,String startDate,String lat,ArrayList<String> iconImgs,String lngs,String voteOption,String voteOptionInfo);
    /**
     * Same parameters as voteMultiplePic, plus a video Uri between lngs and voteOption.
     */
    void voteMultiple(String voteId,String des,String startTime,String endTime,String startDate,String lat,ArrayList<String> iconImgs,String lngs,Uri Video,String voteOption,String voteOptionInfo);
}
