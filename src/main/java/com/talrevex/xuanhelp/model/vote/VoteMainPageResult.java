/*
 * Wraps one VoteMainPageData in a Result subtype. The payload's own toString lists its ad and list
 * collections, so printing this result shows both nested lists.
 */
package com.talrevex.xuanhelp.model.vote;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.vote.entity.VoteMainPageData;

public class VoteMainPageResult extends Result {
    VoteMainPageData data;

    public VoteMainPageData getData() {
        return data;
    }

    public void setData(VoteMainPageData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VoteMainPageResult{" +
                "data=" + data +
                '}';
    }
}
