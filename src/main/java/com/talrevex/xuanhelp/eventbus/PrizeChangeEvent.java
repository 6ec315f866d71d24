/*
 * Event carrying a new prize string as a PostEvent; getCity returns it unchanged.
 */
package com.talrevex.xuanhelp.eventbus;

/**
 * 类描述：更改奖品事件
 */
public class PrizeChangeEvent extends PostEvent {
    String newName;
    public PrizeChangeEvent(String newName) {
        this.newName = newName;
    }

    public String getCity() {
        return newName;
    }
}
