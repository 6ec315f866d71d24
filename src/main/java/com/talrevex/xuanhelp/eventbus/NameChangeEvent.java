/*
 * Event carrying a new name string as a PostEvent; getCity returns it unchanged.
 */
package com.talrevex.xuanhelp.eventbus;

/**
 * 类描述：更改名称事件
 */
public class NameChangeEvent extends PostEvent {
    String newName;
    public NameChangeEvent(String newName) {
        this.newName = newName;
    }

    public String getCity() {
        return newName;
    }
}
