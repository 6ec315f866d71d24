/*
 * Sends red-packet actions: sending to one user or to a group, opening, viewing detail, and
 * listing usage over a time range. Each method fills the map from Controller.getParams() and makes
 * one inherited request call, keyed by an action string. A packet is identified by the "order_no"
 * value in detail and open calls. The class holds no state.
 */
package com.talrevex.xuanhelp.view.business.implement;

import android.content.Context;

import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.view.business.BaseImpl;
import com.talrevex.xuanhelp.view.business.IMoney;

import java.util.HashMap;

public class MoneyImpl extends BaseImpl implements IMoney {

    public MoneyImpl(Context context, IActionListener listener) {
        super(context, listener);
    }

    @Override
    public void redpackageSentSingle(String holdId, String money, String desc) {
        HashMap<String,String> map=Controller.getParams();
        map.put("recipient_uid",holdId);
        map.put("amount",money);
        map.put("message",desc);
        request("RED_PACKAEG_SENT_SINGLE",map,"",true);
    }

    @Override
    public void redpackageSentGroup(String groupId, String money, String desc, String type, String count) {
        HashMap<String,String> map=Controller.getParams();
        map.put("recipient_uid",groupId);
        map.put("amount",money);
        map.put("message",desc);
        map.put("israndom",type);
        map.put("num",count);
        request("RED_PACKAGE_SENT_GROUP",map,"",true);
    }

    @Override
    public void redpackageDetail(String packageId) {
        HashMap<String,String> map=Controller.getParams();
        map.put("order_no",packageId);
        request("RED_PACKAGE_DETAIL",map,"",true);
    }

    @Override
    public void redpackageSingleOpen(String packageId) {
        HashMap<String,String> map=Controller.getParams();
        map.put("order_no",packageId);
        request("RED_PACKAGE_SINGLE_OPEN",map,"",true);
    }

    @Override
    public void redpackageGroupOpen(String groupId, String packageId) {
        HashMap<String,String> map=Controller.getParams();
        map.put("group_id",groupId);
        map.put("order_no",packageId);
        request("RED_PACKAGE_GROUP_OPEN",map,"",true);
    }

    @Override
    public void redpackageUseListDetail(String type, String startTime, String endTime) {
        HashMap<String,String> map=Controller.getParams();
        map.put("type",type);
        map.put("start",startTime);
        map.put("end",endTime);
        request("RED_PACKAGE_USE_DETAIL",map,"",true);
    }
}
