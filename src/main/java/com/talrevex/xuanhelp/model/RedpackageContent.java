/*
 * Content of one red-packet message, carried whole through an Intent to the detail screen; being
 * Serializable lets it go in as one extra.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：红包消息的内容，经 Intent 传给红包详情页
 */
public class RedpackageContent implements Serializable {
    /**
     * orderId and groupId identify the packet and its group, while imgUrl, name and content
     * describe it.
     */
    String orderId;
    String groupId;
    String imgUrl;
    String name;
    String content;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
