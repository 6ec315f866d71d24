/*
 * Event carrying a new selector string as a PostEvent; getCity returns it unchanged.
 */
package com.talrevex.xuanhelp.eventbus;

/**
 * 类描述：更改选择事件
 */
public class SelectorChangeEvent extends PostEvent {
    String newName;
    public SelectorChangeEvent(String newName) {
        this.newName = newName;
    }

    public String getCity() {
        return newName;
    }
}
