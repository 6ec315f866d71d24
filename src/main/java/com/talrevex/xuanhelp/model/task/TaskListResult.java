/*
 * Wraps a list of TaskListData rows in a Result subtype.
 */
package com.talrevex.xuanhelp.model.task;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.task.entity.TaskListData;

import java.util.ArrayList;

public class TaskListResult extends Result {
    ArrayList<TaskListData> data;

    public ArrayList<TaskListData> getData() {
        return data;
    }

    /**
     * The list is kept by reference, so a caller that edits the list it passed in, or the one
     * getData returns, changes what this result holds and prints.
     */
    public void setData(ArrayList<TaskListData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TaskListResult{" +
                "data=" + data +
                '}';
    }
}
