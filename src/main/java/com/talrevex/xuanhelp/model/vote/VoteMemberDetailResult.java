/*
 * Wraps one VoteMemberDetailData in a Result subtype; that is the variant whose vote_img is a
 * single String. toString nests the record's own field listing.
 */
package com.talrevex.xuanhelp.model.vote;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.vote.entity.VoteMemberDetailData;

public class VoteMemberDetailResult extends Result {
    VoteMemberDetailData data;

    public VoteMemberDetailData getData() {
        return data;
    }

    public void setData(VoteMemberDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VoteMemberDetailResult{" +
                "data=" + data +
                '}';
    }
}
