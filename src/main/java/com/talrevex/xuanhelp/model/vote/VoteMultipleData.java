/*
 * A serializable option whose id and title are fixed after construction, while callers may replace
 * pic and value.
 */
package com.talrevex.xuanhelp.model.vote;

import java.io.Serializable;

public class VoteMultipleData implements Serializable {
    String id;
    String title;
    String pic;
    String value;

    /**
     * The no-argument constructor leaves all four fields null, and id and title have no setters,
     * so they stay null.
     */
    public VoteMultipleData() {
    }

    public VoteMultipleData(String id, String title, String pic, String value) {
        this.id = id;
        this.title = title;
        this.pic = pic;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
