/*
 * Holds one home-page banner. image is the picture shown, while type and content are passed
 * through unchanged as text for the caller to interpret. Nothing here validates either value.
 */
package com.talrevex.xuanhelp.model.common;

import java.io.Serializable;

/**
 * 类描述：首页轮播图；type 和 content 决定点击后打开的页面
 */
public class BannerData implements Serializable {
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
