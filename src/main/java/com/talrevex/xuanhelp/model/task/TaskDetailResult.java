/*
 * Wraps one TaskDetailData record in a Result subtype; getData returns the same reference setData
 * stored, and returns null until it is set.
 */
package com.talrevex.xuanhelp.model.task;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.task.entity.TaskDetailData;

public class TaskDetailResult extends Result {
    TaskDetailData data;

    public TaskDetailData getData() {
        return data;
    }

    public void setData(TaskDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TaskDetailResult{" +
                "data=" + data +
                '}';
    }
}
