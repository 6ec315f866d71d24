/*
 * Wraps one VoteMemberDetailData2 in a Result subtype; that is the variant with a list-typed
 * vote_img, selection fields and an options list. It also has a getter, setter and toString.
 */
package com.talrevex.xuanhelp.model.vote;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.vote.entity.VoteMemberDetailData2;

public class VoteMemberDetailResult2 extends Result {
    VoteMemberDetailData2 data;

    public VoteMemberDetailData2 getData() {
        return data;
    }

    public void setData(VoteMemberDetailData2 data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VoteMemberDetailResult2{" +
                "data=" + data +
                '}';
    }
}
