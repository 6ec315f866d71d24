/*
 * Event carrying a new bulletin string as a PostEvent; getCity returns it unchanged.
 */
package com.talrevex.xuanhelp.eventbus;

/**
 * 类描述：更改公告事件
 */
public class BulletinChangeEvent extends PostEvent {
    String newName;
    public BulletinChangeEvent(String newName) {
        this.newName = newName;
    }

    public String getCity() {
        return newName;
    }
}
