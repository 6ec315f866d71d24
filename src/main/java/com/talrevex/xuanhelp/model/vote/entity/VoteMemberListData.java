/*
 * A serializable, getter-only member entry of id, headimg, name, create_time and check_state. It
 * is distinct from the vote package class of the same simple name, so the import decides which one
 * you get.
 */
package com.talrevex.xuanhelp.model.vote.entity;

import java.io.Serializable;

public class VoteMemberListData implements Serializable {
    String id;
    String headimg;
    String name;
    String create_time;
    String check_state;

    public String getId() {
        return id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCheck_state() {
        return check_state;
    }
}
