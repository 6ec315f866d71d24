/*
 * Wraps one PayDetailData record, a type from the money entity package, in a Result subtype with a
 * getter, setter and toString.
 */
package com.talrevex.xuanhelp.model.task;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;

public class TaskSentDetailResult extends Result {

    PayDetailData data;

    public PayDetailData getData() {
        return data;
    }

    public void setData(PayDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TaskSentDetailResult{" +
                "data=" + data +
                '}';
    }
}
