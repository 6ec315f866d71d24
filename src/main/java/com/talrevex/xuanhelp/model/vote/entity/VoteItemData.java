/*
 * A serializable, getter-only entry of id, name and img strings, with no setters or constructor
 * arguments.
 */
package com.talrevex.xuanhelp.model.vote.entity;

import java.io.Serializable;

public class VoteItemData implements Serializable {
    String id;
    String name;
    String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
