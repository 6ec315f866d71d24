/*
 * Event carrying the chosen sex string as a PostEvent, read back through getSex.
 */
package com.talrevex.xuanhelp.eventbus;

/**
 * 类描述：性别改变事件
 */
public class SexChangeEvent extends PostEvent {
    String sex;

    public SexChangeEvent(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }
}
