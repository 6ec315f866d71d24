/*
 * A serializable, getter-only banner entry of type, content and image. Nothing here reads type to
 * decide how content is used.
 */
package com.talrevex.xuanhelp.model.vote.entity;

import java.io.Serializable;

public class VoteMainBanner implements Serializable {
    String type;
    String content;
    String image;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
