/*
 * Wraps a list of VoteMemberListData in a Result subtype. With no import, that name resolves to
 * the class in this entity package, not the one VoteDetailData imports from the vote package.
 */
package com.talrevex.xuanhelp.model.vote.entity;

import com.talrevex.xuanhelp.model.Result;

import java.util.ArrayList;

public class VoteMemberListResult extends Result {

    ArrayList<VoteMemberListData> data;

    public ArrayList<VoteMemberListData> getData() {
        return data;
    }

    public void setData(ArrayList<VoteMemberListData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VoteMemberListResult{" +
                "data=" + data +
                '}';
    }
}
