/*
 * Event carrying a new mood string as a PostEvent; getCity returns it unchanged.
 */
package com.talrevex.xuanhelp.eventbus;

/**
 * 类描述：更改心情事件
 */
public class MoodChangeEvent extends PostEvent {
    String newName;
    public MoodChangeEvent(String newName) {
        this.newName = newName;
    }

    public String getCity() {
        return newName;
    }
}
