/*
 * A serializable, getter-only entry of id, name, vote_num and img. A class with the same simple
 * name in vote.entity holds different fields.
 */
package com.talrevex.xuanhelp.model.vote;

import java.io.Serializable;

public class VoteMemberListData implements Serializable {
    String id;
    String name;
    String vote_num;
    String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVote_num() {
        return vote_num;
    }

    public String getImg() {
        return img;
    }
}
