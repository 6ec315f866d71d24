/*
 * Event carrying extra info text as a PostEvent; getContent returns the stored string unchanged.
 */
package com.talrevex.xuanhelp.eventbus;

/**
 * 类描述：添加更多信息事件
 */
public class MoreInfoEvent extends PostEvent {
    String newName;
    public MoreInfoEvent(String newName) {
        this.newName = newName;
    }

    public String getContent() {
        return newName;
    }
}
