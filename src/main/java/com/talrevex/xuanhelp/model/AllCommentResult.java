/*
 * Result subclass whose data payload is one AllCommentData object.
 */
package com.talrevex.xuanhelp.model;

public class AllCommentResult extends Result {
    AllCommentData data;

    public AllCommentData getData() {
        return data;
    }

    public void setData(AllCommentData data) {
        this.data = data;
    }
}
