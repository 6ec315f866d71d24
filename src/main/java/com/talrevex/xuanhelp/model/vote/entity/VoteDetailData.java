/*
 * Groups a vote's options list, one VoteListData record, and the String fields enrol_state and
 * reason, with plain accessors and no toString override.
 */
package com.talrevex.xuanhelp.model.vote.entity;

import com.talrevex.xuanhelp.model.vote.VoteMemberListData;

import java.io.Serializable;
import java.util.ArrayList;

public class VoteDetailData implements Serializable {
    /**
     * The import above binds VoteMemberListData to the class in the vote package.
     * VoteMemberListResult, in this entity package, uses the same simple name without an import,
     * so it gets this package's class, and the two lists hold different element types.
     */
    ArrayList<VoteMemberListData> options;
    VoteListData vote;
    /**
     * enrol_state and reason are unchecked text, and both stay null until set.
     */
    String enrol_state;
    String reason;

    public ArrayList<VoteMemberListData> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<VoteMemberListData> options) {
        this.options = options;
    }

    public VoteListData getVote() {
        return vote;
    }

    public void setVote(VoteListData vote) {
        this.vote = vote;
    }

    public String getEnrol_state() {
        return enrol_state;
    }

    public void setEnrol_state(String enrol_state) {
        this.enrol_state = enrol_state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
