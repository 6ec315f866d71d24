/*
 * Wraps a list of TaskDetailData records in a Result subtype, with a getter and setter and a
 * toString.
 */
package com.talrevex.xuanhelp.model.task;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.task.entity.TaskDetailData;

import java.util.ArrayList;

public class MyTaskSentResult extends Result {
    ArrayList<TaskDetailData> data;

    public ArrayList<TaskDetailData> getData() {
        return data;
    }

    public void setData(ArrayList<TaskDetailData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenating the list calls ArrayList.toString, which prints data=[...] using each
        // element's own toString, or data=null when the list is unset.
        return "MyTaskSentResult{" +
                "data=" + data +
                '}';
    }
}
