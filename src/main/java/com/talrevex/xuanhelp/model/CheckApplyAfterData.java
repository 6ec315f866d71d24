/*
 * Progress of one after-sales request: id, status, refund, reason and mark, each a string as sent.
 * refund is text too, so an amount must be parsed before any sum, and status has no list of
 * allowed values here.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：售后申请进度
 */
public class CheckApplyAfterData implements Serializable {
    String id;
    String status;
    String refund;
    String reason;
    String mark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
