/*
 * Wraps one VoteDetailData in a Result subtype. VoteDetailData does not override toString, so the
 * data part of this toString prints as a class name and hash code, not as field values.
 */
package com.talrevex.xuanhelp.model.vote;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.vote.entity.VoteDetailData;

public class VoteDetailResult extends Result {
    VoteDetailData data;

    public VoteDetailData getData() {
        return data;
    }

    public void setData(VoteDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VoteDetailResult{" +
                "data=" + data +
                '}';
    }
}
