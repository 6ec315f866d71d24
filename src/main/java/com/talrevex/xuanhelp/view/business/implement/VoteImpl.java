/*
 * Builds request parameters for voting features: creating campaign and multi-option votes,
 * enrolling and editing entries, casting votes, listing, reviewing and deleting. Each method fills
 * the map from Controller.getParams() with its fields and calls request, or requestMultipart when
 * pictures may be attached. Image path lists become File parts named vote_imgN by list index,
 * keeping only files that exist and are non-empty. voteMultiple and voteMultiplePic share one
 * action key. They differ in whether the theme picture is uploaded as a file or sent as a URL
 * string.
 */
package com.talrevex.xuanhelp.view.business.implement;

import android.content.Context;
import android.net.Uri;

import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.view.business.BaseImpl;
import com.talrevex.xuanhelp.view.business.IVote;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class VoteImpl extends BaseImpl implements IVote {
    public VoteImpl(Context context, IActionListener listener) {
        super(context, listener);
    }

    /**
     * Ten text fields plus one image part per usable path in images. The vote_img text field and
     * the vote_img0, vote_img1… parts are separate keys, so both are sent.
     */
    @Override
    public void voteCampaignBuild(String vote_title, String vote_rule, ArrayList<String> images, String deadline,String end_time,String award,String id,String vote_set,String phone,String vote_img,String is_moment) {// 竞选投票创建
        HashMap<String, String> params = Controller.getParams();
        params.put("vote_title", vote_title);
        params.put("vote_rule", vote_rule);
        params.put("deadline", deadline);
        params.put("end_time", end_time);
        params.put("award", award);
        params.put("vote_set", vote_set);
        params.put("id", id);
        params.put("phone", phone);
        params.put("vote_img", vote_img);
        params.put("is_moment", is_moment);

        HashMap<String, File> files = new HashMap<>();
        if (!ListUtil.isEmpty(images)){
            // The index comes from the source list, so a skipped path leaves a gap in the part
            // numbering, for example vote_img0 then vote_img2.
            for (int i = 0; i < (images.size()); i++){
                File file = new File(images.get(i));
                if (file.exists() && file.length() > 0){//去除无效文件
                    files.put("vote_img"+i,file);
                }
            }
        }
        requestMultipart("VOTE_CAMPAIGN_BUILD", params, files, "", true);
    }

    /**
     * The value passed as theme_img is sent under the key id. The theme_img key is used only for
     * the file part uploaded from imgUri below.
     */
    @Override
    public void voteMultiple(String vote_title, String vote_rule, String deadline, String options,String vote_set,String theme_img,ArrayList<String> vote_img,String max_select, Uri imgUri, String select_type, String is_moment) {// 多选项投票创建
        HashMap<String, String> params = Controller.getParams();
        params.put("vote_title", vote_title);
        params.put("vote_rule", vote_rule);
        params.put("deadline", deadline);
        params.put("options", options);
        params.put("vote_set", vote_set);
        params.put("id", theme_img);
        params.put("max_select", max_select);
        params.put("select_type", select_type);
        params.put("is_moment", is_moment);

        HashMap<String, File> files = new HashMap<>();
        // Option images take precedence. The theme picture from imgUri is attached only when
        // ListUtil.isEmpty reports vote_img empty, so a call with both sends only the vote_imgN
        // parts.
        if (!ListUtil.isEmpty(vote_img)){
            for (int i = 0; i < (vote_img.size()); i++){
                File file = new File(vote_img.get(i));
                if (file.exists() && file.length() > 0){//去除无效文件
                    files.put("vote_img"+i,file);
                }
            }
        }else if(imgUri != null){
            // The file is built from the URI's path component, so this branch expects a URI naming
            // a local file. A path that resolves to no existing, non-empty file adds no part.
            File file = new File(imgUri.getPath());
            if (file.exists() && file.length() > 0){//去除无效文件
                files.put("theme_img",file);
            }
        }

        requestMultipart("VOTE_CAMPAIGN_MULPLE_BUILD", params, files, "", true);
    }

    /**
     * Uses the same action key as voteMultiple, but the theme picture goes as the img_url string
     * under theme_img and no is_moment field is sent. The file map passed on is always empty.
     */
    @Override
    public void voteMultiplePic(String vote_title, String vote_rule, String deadline, String options,String vote_set,String theme_img,ArrayList<String> vote_img,String max_select, String img_url, String select_type) {// 多选项投票创建
        HashMap<String, String> params = Controller.getParams();
        params.put("vote_title", vote_title);
        params.put("vote_rule", vote_rule);
        params.put("deadline", deadline);
        params.put("options", options);
        params.put("vote_set", vote_set);
        params.put("id", theme_img);
        params.put("max_select", max_select);
        params.put("select_type", select_type);
        params.put("theme_img", img_url);

        HashMap<String, File> files = new HashMap<>();

        requestMultipart("VOTE_CAMPAIGN_MULPLE_BUILD", params, files, "", true);
    }

    /**
     * Entry images are sent as vote_imgN parts with the same existence and length filter.
     */
    @Override
    public void voteEnroll(String vote_id, String name, String phone, String options_describe, ArrayList<String> images) {// 多选项投票参赛报名
        HashMap<String, String> params = Controller.getParams();
        params.put("vote_id", vote_id);
        params.put("name", name);
        params.put("phone", phone);
        params.put("options_describe", options_describe);

        HashMap<String, File> files = new HashMap<>();
        if (!ListUtil.isEmpty(images)){
            for (int i = 0; i < (images.size()); i++){
                File file = new File(images.get(i));
                if (file.exists() && file.length() > 0){//去除无效文件
                    files.put("vote_img"+i,file);
                }
            }
        }
        requestMultipart("VOTE_ENROLL", params, files, "", true);
    }

    /**
     * Sends the same two fields as voteMore, differing only in the action key, VOTE here and
     * VOTE_MORE there.
     */
    @Override
    public void voteMember(String options_id,String vote_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("options_id", options_id);
        params.put("vote_id", vote_id);

        request("VOTE", params, "", true);
    }

    @Override
    public void voteMore(String options_id,String vote_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("options_id", options_id);
        params.put("vote_id", vote_id);

        request("VOTE_MORE", params, "", true);
    }

    /**
     * The current image reference goes as the img text field and new local images as vote_imgN
     * parts, so one call can carry both.
     */
    @Override
    public void voteMemberInfoModify(String id, String name, String phone,
                                     String options_describe, String img,ArrayList<String> images) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        params.put("name", name);
        params.put("phone", phone);
        params.put("img", img);
        params.put("options_describe", options_describe);

        HashMap<String, File> files = new HashMap<>();
        if (!ListUtil.isEmpty(images)){
            for (int i = 0; i < (images.size()); i++){
                File file = new File(images.get(i));
                if (file.exists() && file.length() > 0){//去除无效文件
                    files.put("vote_img"+i,file);
                }
            }
        }
        requestMultipart("VOTE_MEMBER_MODIFY", params, files, "", true);
    }

    /**
     * An entry is identified by options_id together with vote_id, the same pair used when casting
     * a vote.
     */
    @Override
    public void voteEnrollDelete(String options_id,String vote_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("options_id", options_id);
        params.put("vote_id", vote_id);

        request("VOTE_ENROLL_DELETE", params, "", true);
    }

    /**
     * Only a page value is added; the remaining request fields come from Controller.getParams().
     */
    @Override
    public void voteMainPage(String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("page", page);

        request("VOTE_MAIN_PAGE", params, "", true);
    }

    /**
     * Vote details are paged, so the same id is sent again with each page value.
     */
    @Override
    public void voteDetail(String id, String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        params.put("page", page);

        request("VOTE_DETAIL", params, "", true);
    }

    @Override
    public void voteMyStart(String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("page", page);

        request("VOTE_MINE_START", params, "", true);
    }

    @Override
    public void voteMyEnrol(String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("page", page);

        request("VOTE_MINE_ENROLL", params, "", true);
    }

    @Override
    public void voteMemberList(String id, String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        params.put("page", page);

        request("VOTE_MEMBER_LIST", params, "", true);
    }

    @Override
    public void voteMemberInfoDetail(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        request("VOTE_MEMBER_INFO_DETAIL", params, "", true);
    }

    @Override
    public void voteDelete(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        request("VOTE_DELETE", params, "", true);
    }

    /**
     * Sends only id under VOTE_PAGE_MODIFY. The changed content itself is sent by the build
     * methods, which also carry an id field.
     */
    @Override
    public void votePageModiy(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        request("VOTE_PAGE_MODIFY", params, "", true);
    }

    @Override
    public void voteVerifyPass(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        request("VOTE_PASS", params, "", true);
    }

    /**
     * A refusal differs from voteVerifyPass only by the extra reason field and the VOTE_REFUSE
     * key.
     */
    @Override
    public void voteVerifyDeny(String id,String reason) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        params.put("reason", reason);
        request("VOTE_REFUSE", params, "", true);
    }

}
