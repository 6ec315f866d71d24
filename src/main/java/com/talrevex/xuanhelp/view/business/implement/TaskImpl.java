/*
 * Builds request parameters for task operations and hands each to BaseImpl under a fixed action
 * key. The operations are publishing a task, listing tasks nearby or on a map, viewing, taking,
 * cancelling, completing, commenting, searching and listing a user's tasks. Every method starts
 * from the map returned by Controller.getParams(), adds its own string fields under the server's
 * field names, and calls request, or requestMultipart when images go along. The two multipart
 * methods, sentTask and getMyTaskComment, turn local path lists into File parts and drop paths
 * that point to missing or empty files. No state is kept between calls.
 */
package com.talrevex.xuanhelp.view.business.implement;

import android.content.Context;

import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.view.business.BaseImpl;
import com.talrevex.xuanhelp.view.business.ITask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class TaskImpl extends BaseImpl implements ITask {
    /**
     * Context and listener go straight to BaseImpl, the class the request and requestMultipart
     * helpers used below belong to.
     */
    public TaskImpl(Context context, IActionListener listener) {
        super(context, listener);
    }

    /**
     * Publishes a task with fourteen text fields plus one file part per usable image path. The
     * task_img text field and the task_img0, task_img1… file parts use distinct keys, so both
     * reach requestMultipart.
     */
    @Override
    public void sentTask(String task_type, String task_title, String location, String detail_address, String lat, String lng, String task_price, String task_remark, String start_time, String end_time,ArrayList<String> imgs, String city, String id, String task_img, String is_moment) {
        HashMap<String, String> params = Controller.getParams();
        params.put("task_type", task_type);
        params.put("task_title", task_title);
        params.put("location", location);
        params.put("detail_address", detail_address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("task_price", task_price);
        params.put("task_remark", task_remark);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("city", city);
        params.put("id", id);
        params.put("task_img", task_img);
        params.put("is_moment", is_moment);


        // When no paths are given, this map stays empty and requestMultipart still receives an
        // empty map rather than null.
        HashMap<String, File> files = new HashMap<>();
        if (!ListUtil.isEmpty(imgs)){
            LogUtil.e("fsfdasfdsafds",imgs+"--");
            // Part names use the index in the original list, so a skipped path leaves a gap: for
            // paths [a, missing, c] the parts are task_img0 and task_img2.
            for (int i = 0; i < (imgs.size()); i++){
                File file = new File(imgs.get(i));
                // A path is kept only when the file exists and its length is above zero; any other
                // path is dropped without notice.
                if (file.exists() && file.length() > 0){//去除无效文件
                    files.put("task_img"+i,file);
                }
            }
        }
        requestMultipart("TASK_SENT", params, files, "", true);
    }

    /**
     * The signature takes lng before lat, and both are plain strings, so a caller that swaps them
     * would send wrong coordinates with no error.
     */
    @Override
    public void taskList(String lng, String lat, String distance, String page, String task_type) {
        HashMap<String, String> params = Controller.getParams();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("distance", distance);
        params.put("page", page);
        params.put("task_type", task_type);
        request("TASK_LIST", params, "", true);
    }

    @Override
    public void taskMap(String lng,String lat,String distance) {
        HashMap<String, String> params = Controller.getParams();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("distance", distance);
        request("TASK_MAP", params, "", true);
    }

    @Override
    public void getTaskDetail(String task_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("task_id", task_id);
        request("TASK_DETAIL", params, "", true);
    }

    /**
     * Sends only task_id, under the TASK_TAKE action.
     */
    @Override
    public void getTaskTask(String task_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("task_id", task_id);
        request("TASK_TAKE", params, "", true);
    }

    /**
     * type and page are passed through as given; paging is left to the caller.
     */
    @Override
    public void getMyTaskSent(String type,String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("type",type);
        params.put("page",page);
        request("MY_TASK_SENT", params, "", true);
    }

    @Override
    public void getMyTaskSentDelete(String task_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("task_id",task_id);
        request("MY_TASK_SENT_DELETE", params, "", true);
    }

    /**
     * Sends the PAY_ORDER_CANCEL action, keyed by task_id.
     */
    @Override
    public void getWaitPayCancel(String task_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("task_id",task_id);
        request("PAY_ORDER_CANCEL", params, "", true);
    }

    @Override
    public void getMyTaskSentModify(String task_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("task_id",task_id);
        request("MY_TASK_SENT_MODIFY", params, "", true);
    }

    @Override
    public void getMyTaskTakeList(String type, String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("type",type);
        params.put("page",page);
        request("MY_TASK_TAKE", params, "", true);
    }

    /**
     * Unlike taskList, search adds a city and a search string, and takes lat before lng.
     */
    @Override
    public void getSearchTask(String search, String city, String lat, String lng) {
        HashMap<String, String> params = Controller.getParams();
        params.put("search",search);
        params.put("city",city);
        params.put("lat",lat);
        params.put("lng",lng);
        request("TASK_SEARCH", params, "", true);
    }

    @Override
    public void getWaitPayGetOrder(String task_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("task_id",task_id);
        request("MY_TASK_PAY_GET_ORDER", params, "", true);
    }

    @Override
    public void getMyTaskDone(String task_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("task_id",task_id);
        request("MY_TASK_DONE", params, "", true);
    }

    /**
     * Comment images become parts named image0, image1… rather than task_imgN, with the same
     * existence and length filter and the same index gaps.
     */
    @Override
    public void getMyTaskComment(String task_id,String stars,String content,ArrayList<String> imgs) {
        HashMap<String, String> params = Controller.getParams();
        params.put("task_id",task_id);
        params.put("stars",stars);
        params.put("content",content);
        HashMap<String, File> files = new HashMap<>();
        if (!ListUtil.isEmpty(imgs) && imgs.size()>0){
            LogUtil.e("fsfdasfdsafds",imgs+"--");
            for (int i = 0; i < (imgs.size()); i++){
                File file = new File(imgs.get(i));
                if (file.exists() && file.length() > 0){//去除无效文件
                    files.put("image"+i,file);
                }
            }
        }
        requestMultipart("TASK_COMMENT", params, files, "", true);
    }

    @Override
    public void getTaskTaskCancel(String task_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("task_id",task_id);
        request("TASK_TAKE_CANCEL", params, "", true);
    }

    /**
     * Sends the field under the key id, not task_id.
     */
    @Override
    public void getTaskCommentsDetail(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",id);
        request("TASK_CHECK_COMMENTS", params, "", true);
    }

    @Override
    public void getPersonalTaskList(String page, String friend_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("page",page);
        params.put("friend_id",friend_id);
        request("TASK_PERSONAL", params, "", true);
    }

    /**
     * The owner's cancel carries a state and a reason along with task_id, under OWNER_BY_CANCEL.
     */
    @Override
    public void taskByOwnerCancel(String task_id, String state, String reason) {
        HashMap<String, String> params = Controller.getParams();
        params.put("task_id",task_id);
        params.put("state",state);
        params.put("reason",reason);
        request("OWNER_BY_CANCEL", params, "", true);
    }
}
