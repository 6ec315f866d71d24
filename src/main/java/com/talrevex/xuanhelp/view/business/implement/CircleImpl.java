/*
 * Turns each circle call into one server request. Values go into the map from
 * Controller.getParams() and are sent through the inherited request() under an action key. Posting
 * is the only call that uses requestMultipart() to attach image files. Posts are addressed by mid,
 * friends by friend_id and comments by comment_id, while the list calls carry a page value.
 */
package com.talrevex.xuanhelp.view.business.implement;

import android.content.Context;

import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.view.business.BaseImpl;
import com.talrevex.xuanhelp.view.business.ICircle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class CircleImpl extends BaseImpl implements ICircle {
    public CircleImpl(Context context, IActionListener listener) {
        super(context, listener);
    }

    @Override
    public void sentCircleRealease(String des, String file, ArrayList<String> content) {
        HashMap<String, String> params = Controller.getParams();
        params.put("content",des);
        // The video argument is sent as a plain string field, not attached as a file; only the
        // content list is uploaded.
        params.put("video", file);
        HashMap<String, File> files = new HashMap();
        if (!ListUtil.isEmpty(content)){
            for (int i = 0;i<content.size();i++){
                File file1 = new File(content.get(i));
                // Paths that are missing or empty are skipped, and the rest keep their list index,
                // so [x, y] with y gone yields just image0. An empty list posts text only.
                if (file1.exists() && file1.length()>0)
                    files.put("image"+i, file1);
            }
        }
        requestMultipart("CIRCLE_SENT_RELEASE", params, files, "", true);

    }

    @Override
    public void deleteCircle(String mid) {
        HashMap<String, String> params = Controller.getParams();
        params.put("mid", mid);
        request("CIRCLE_DELETE", params, "", true);
    }

    @Override
    public void getCircleAllList(String key) {
        HashMap<String, String> params = Controller.getParams();
        // The argument, whatever its name, is sent as the page.
        params.put("page", key);
        request("CIRCLE_ALL_LIST", params, "", true);
    }

    @Override
    public void getZanOrNot(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("mid",id);
        request("CIRCLE_ZAN", params, "", true);
    }

    @Override
    public void commentCircle(String id, String txt,String openId) {
        HashMap<String, String> params = Controller.getParams();
        params.put("mid",id);
        params.put("message",txt);
        // openId is sent as notice_id, alongside the post's mid and the message text.
        params.put("notice_id",openId);
        request("COMMENTS_CIRCLE", params, "", true);
    }

    @Override
    public void commentCircleDelete(String openId) {
        HashMap<String, String> params = Controller.getParams();
        // Here openId is sent as comment_id, with no mid.
        params.put("comment_id",openId);
        request("COMMENTS_CIRCLE_DELETE", params, "", true);
    }

    @Override
    public void getFriendCircleList(String key, String page) {
        HashMap<String, String> params = Controller.getParams();
        // key identifies the friend; the page value is passed through as given.
        params.put("friend_id",key);
        params.put("page",page);
        request("CIRCLE_FRIEND_LIST", params, "", true);
    }

    @Override
    public void getCircleDetail(String key) {
        HashMap<String, String> params = Controller.getParams();
        params.put("mid",key);
        request("CIRCLE_SINGLE_DETAIL", params, "", true);
    }

    @Override
    public void getNearByList(String lng, String lat, String userId,String keyWord) {
        HashMap<String, String> params = Controller.getParams();
        params.put("lat",lng);
        params.put("lng",lat);
        params.put("page",userId);
        params.put("type",keyWord);
        request("PERSON_NEAR_BY", params, "", true);
    }

    @Override
    public void getNearByClean() {
        HashMap<String, String> params = Controller.getParams();
        // Takes no arguments; only what getParams() supplies is sent.
        request("PERSON_NEAR_BY_CLEAN", params, "", true);
    }

    @Override
    public void getCircleLatestInfo(String taskId) {
        HashMap<String, String> params = Controller.getParams();
        // taskId is sent as the page value.
        params.put("page",taskId);
        request("CIRCLE_LATEST_INFO", params, "", true);
    }

    @Override
    public void getCircleLatestCount() {
        HashMap<String, String> params = Controller.getParams();
        // Sends only the map from getParams().
        request("CIRCLE_COUNT", params, "", true);
    }
}
