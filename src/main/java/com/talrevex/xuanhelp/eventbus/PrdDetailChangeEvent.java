/*
 * Event holding one detail string, set in the constructor and read through getDetail.
 */
package com.talrevex.xuanhelp.eventbus;

public class PrdDetailChangeEvent extends PostEvent {
    String detail;

    public PrdDetailChangeEvent(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
