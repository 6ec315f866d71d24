/*
 * Result subclass whose data payload is a single CheckApplyAfterData object.
 */
package com.talrevex.xuanhelp.model;

/**
 * 类描述：申请结果
 */
public class CheckApplyAfterResult extends Result{
    CheckApplyAfterData data;

    public CheckApplyAfterData getData() {
        return data;
    }

    public void setData(CheckApplyAfterData data) {
        this.data = data;
    }
}
