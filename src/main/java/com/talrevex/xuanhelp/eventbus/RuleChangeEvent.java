/*
 * Event carrying a new rule string as a PostEvent; getCity returns it unchanged.
 */
package com.talrevex.xuanhelp.eventbus;

/**
 * 类描述：更改规则事件
 */
public class RuleChangeEvent extends PostEvent {
    String newName;
    public RuleChangeEvent(String newName) {
        this.newName = newName;
    }

    public String getCity() {
        return newName;
    }
}
