/*
 * Wraps a list of MyVoteData entries in a Result subtype with a getter and setter.
 */
package com.talrevex.xuanhelp.model.vote;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.vote.entity.MyVoteData;

import java.util.ArrayList;

public class MyVoteResult extends Result {
    ArrayList<MyVoteData> data;

    public ArrayList<MyVoteData> getData() {
        return data;
    }

    public void setData(ArrayList<MyVoteData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The list prints in ArrayList's bracketed form, and each element expands through
        // MyVoteData's own field-by-field toString.
        return "MyVoteResult{" +
                "data=" + data +
                '}';
    }
}
