/*
 * Holds one notice's text and creation time as plain Strings. create_time is not parsed here, so
 * sorting or formatting by time is left to callers.
 */
package com.talrevex.xuanhelp.model.common.entity;

import java.io.Serializable;

/**
 * 类描述：一条系统消息
 */
public class AlertMsgList implements Serializable {
    String content;
    String create_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
