/*
 * Turns each campaign call into one server request. Values are put into the map from
 * Controller.getParams() and sent through the inherited request() under an action key, or through
 * requestMultipart() when images are attached. The constructor only hands the context and listener
 * to BaseImpl. Publishing is the only multipart call, and enrolment picks between two action keys
 * based on a flag.
 */
package com.talrevex.xuanhelp.view.business.implement;

import android.content.Context;

import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.view.business.BaseImpl;
import com.talrevex.xuanhelp.view.business.ICampaign;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class CampaignImpl extends BaseImpl implements ICampaign {
    public CampaignImpl(Context context, IActionListener listener) {
        super(context, listener);
    }

    @Override
    public void sentCampaign(String title,String type,ArrayList<String> path,String need,String startTimeDay,String endTime,String startTime,String id,String des,String address) {
        // Fields are filled by position rather than by argument name: type goes to
        // activity_content, startTime to activity_img, des to is_moment and address to
        // activity_video. Callers must therefore pass values in that slot order.
        HashMap<String, String> params = Controller.getParams();
        params.put("activity_title",title);
        params.put("activity_content",type);
        params.put("activity_price", need);
        params.put("start_time", startTimeDay);
        params.put("end_time", endTime);
        params.put("activity_img", startTime);
        params.put("id", id);
        params.put("is_moment", des);
        params.put("activity_video",address);
        HashMap<String, File> files = new HashMap();
        // With an empty path list no files are attached, but the multipart request still goes out
        // with the text fields.
        if (!ListUtil.isEmpty(path)){
            for (int i = 0;i<path.size();i++){
                File file = new File(path.get(i));
                // Missing or zero-length files are skipped without renumbering, so keys follow
                // list positions: paths [a, gone, c] attach only activity_img0 and activity_img2.
                if (file.exists() && file.length()>0)
                    files.put("activity_img"+i, file);
            }
        }
        requestMultipart("CAPMAIGN_SENT", params, files, "", true);
    }

    @Override
    public void getCampaignDetail(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        request("CAPMAIGN_DETAIL", params, "", true);
    }

    @Override
    public void getCampaignList(String key, String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("condition", key);
        params.put("page", page);
        request("CAPMAIGN_LIST", params, "", true);
    }

    @Override
    public void getMyCampaignSent(String key) {
        HashMap<String, String> params = Controller.getParams();
        // The single argument is sent as the page.
        params.put("page", key);
        request("CAPMAIGN_MINE_SENT", params, "", true);
    }

    @Override
    public void getMyCampaignEnroll(String key) {
        HashMap<String, String> params = Controller.getParams();
        params.put("page", key);
        request("CAPMAIGN_MINE_ENROLL", params, "", true);
    }

    @Override
    public void getCampaignEnroll(String id,String realName,String phone,String needName) {
        HashMap<String, String> params = Controller.getParams();
        params.put("activity_id",id);
        params.put("user_name", realName);
        params.put("phone", phone);
        // A needName of "0" selects the tag enrol key, and any other value the plain one; because
        // equals is called on needName, a null value throws NullPointerException.
        if (needName.equals("0")){
            request("CAPMAIGN_ENROLL_TAG", params, "", true);
        }else {
            request("CAPMAIGN_ENROLL", params, "", true);
        }

    }

    @Override
    public void getCampaignEnrollList(String key,String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("activity_id",key);
        params.put("page", page);
        request("CAPMAIGN_ENROLL_LIST", params, "", true);
    }

    @Override
    public void getCampaignSentDelete(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",id);
        request("CAPMAIGN_ENROLL_DELETE", params, "", true);
    }

    @Override
    public void getCampaignModify(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",id);
        request("CAPMAIGN_ENROLL_MODIFY", params, "", true);
    }

    @Override
    public void getCampaignPay(String id) {
        HashMap<String, String> params = Controller.getParams();
        // Sent as activity_id, unlike getCampaignDetail, which uses id.
        params.put("activity_id",id);
        request("CAPMAIGN_PAY", params, "", true);
    }
}
