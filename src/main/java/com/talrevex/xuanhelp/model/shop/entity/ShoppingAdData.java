package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingAdData implements Serializable {
    String type;
    String content;
    String image;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
