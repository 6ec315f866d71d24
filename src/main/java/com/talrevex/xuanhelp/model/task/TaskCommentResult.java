/*
 * Wraps one TaskCommentData record in a Result subtype through a getter and setter; unlike its
 * sibling results, it declares no toString of its own.
 */
package com.talrevex.xuanhelp.model.task;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.task.entity.TaskCommentData;

public class TaskCommentResult extends Result {
    TaskCommentData data;

    public TaskCommentData getData() {
        return data;
    }

    public void setData(TaskCommentData data) {
        this.data = data;
    }
}
