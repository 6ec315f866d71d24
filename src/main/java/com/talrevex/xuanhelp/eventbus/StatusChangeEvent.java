/*
 * Event holding one detail string, set in the constructor and read through getDetail.
 */
package com.talrevex.xuanhelp.eventbus;

public class StatusChangeEvent extends PostEvent {
    String detail;

    public StatusChangeEvent(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
