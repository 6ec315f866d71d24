/*
 * A serializable, getter-only vote summary of id, vote_title, vote_type, vote_total, views and
 * theme_img.
 */
package com.talrevex.xuanhelp.model.vote.entity;

import java.io.Serializable;

public class VoteMainActivityData implements Serializable {
    String id;
    String vote_title;
    String vote_type;
    /**
     * vote_total and views are counts kept as text, so parse them before comparing; as strings,
     * "100" sorts before "99".
     */
    String vote_total;
    String views;
    String theme_img;

    public String getId() {
        return id;
    }

    public String getVote_title() {
        return vote_title;
    }

    public String getVote_type() {
        return vote_type;
    }

    public String getVote_total() {
        return vote_total;
    }

    public String getViews() {
        return views;
    }

    public String getTheme_img() {
        return theme_img;
    }
}
