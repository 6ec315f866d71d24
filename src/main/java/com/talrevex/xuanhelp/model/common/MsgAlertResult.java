/*
 * Wraps one page of notices. data is a nested DataBean whose list holds the entries, so callers
 * read getData().getList() and must check both levels for null.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.AlertMsgList;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：系统消息列表
 */
public class MsgAlertResult extends Result {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload of a notice page: list holds its notices.
     */
    public static class DataBean implements Serializable {
        /**
         * The getter returns this same list, so changes a caller makes to it show up here.
         */
        ArrayList<AlertMsgList> list;

        public ArrayList<AlertMsgList> getList() {
            return list;
        }

        public void setList(ArrayList<AlertMsgList> list) {
            this.list = list;
        }
    }
}
