/*
 * Declares twelve circle requests that return nothing; their arguments are strings, plus one list
 * of strings, content, in sentCircleRealease.
 */
package com.talrevex.xuanhelp.view.business;

import java.util.ArrayList;

public interface ICircle {
    void sentCircleRealease(String des, String file, ArrayList<String> content);
    void deleteCircle(String mid);
    void getCircleAllList(String key);
    void getZanOrNot(String id);
    void commentCircle(String id, String txt,String openId);
    void commentCircleDelete(String openId);
    void getFriendCircleList(String key, String page);
    void getCircleDetail(String key);
    /**
     * The coordinates arrive as strings, longitude first and latitude second.
     */
    void getNearByList(String lng, String lat, String userId,String keyWord);
    void getNearByClean();
    void getCircleLatestInfo(String taskId);
    void getCircleLatestCount();
}
