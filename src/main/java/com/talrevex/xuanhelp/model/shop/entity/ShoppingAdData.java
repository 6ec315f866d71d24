/*
 * A serializable, getter-only entry of type, content and image strings, the same three fields as
 * VoteMainBanner.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingAdData implements Serializable {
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
