/*
 * Holds the counts of each kind of comment next to the list of comments itself; the two are
 * separate fields, so nothing here keeps them consistent.
 */
package com.talrevex.xuanhelp.model;

import com.talrevex.xuanhelp.model.order.entity.CommentsData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：评价列表，count 为各类评价的数量
 */
public class AllCommentData implements Serializable {
    CountData count;
    ArrayList<CommentsData> comments;

    public CountData getCount() {
        return count;
    }

    public void setCount(CountData count) {
        this.count = count;
    }

    public ArrayList<CommentsData> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentsData> comments) {
        this.comments = comments;
    }
}
