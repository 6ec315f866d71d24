/*
 * Declares the task operations: publishing, searching and mapping tasks, taking, finishing and
 * cancelling them, commenting, and managing tasks the user has published or is waiting to pay for.
 * All methods return void and take their values as strings, with images as lists of strings.
 */
package com.talrevex.xuanhelp.view.business;

import java.util.ArrayList;

public interface ITask {
    //task sent
    void sentTask(String taskTitle, String taskType,String need, String taskMoney,String taskEstimatedTime,String taskAddress, String lng,String lat, String phone, String des,ArrayList<String> taskImgs,String contactPerson,String sex,String age,String ceo);
    void getPersonalTaskList(String keyword,String condition);
    /**
     * Longitude comes before latitude here, as in taskList and taskMap.
     */
    void getSearchTask(String key,String page,String lng,String lat);
    void taskList(String condition,String type,String lng,String lat,String senWord);
    void taskMap(String lng,String lat,String keyword);
    void getTaskDetail(String taskId);
    void getTaskTaskCancel(String missionId);
    void getTaskTask(String missionId);

    //Task Comment
    void getMyTaskComment(String missionId,String des,String verifyTxt,ArrayList<String> path);
    void getMyTaskTakeList(String condition,String keyword);
    void getMyTaskDone(String missionId);
    /**
     * Addressed by creationId, like the published-task methods below, while the taking-side
     * methods use missionId.
     */
    void taskByOwnerCancel(String creationId,String cancelContent,String state);

    //Called,Called done
    void getMyTaskSent(String keyword,String condition);
    void getMyTaskSentModify(String creationId);
    void getMyTaskSentDelete(String creationsId);
    void getWaitPayGetOrder(String missionId);
    void getWaitPayCancel(String missionId);

    //Task CommentsDetail
    void getTaskCommentsDetail(String missionId);
}
