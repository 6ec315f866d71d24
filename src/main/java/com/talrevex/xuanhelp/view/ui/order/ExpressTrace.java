package com.talrevex.xuanhelp.view.ui.order;

/**
 * One step of a parcel's trace: when it happened and what happened.
 */
public class ExpressTrace {
    private String time;
    private String content;

    public ExpressTrace(String time, String content) {
        this.time = time;
        this.content = content;
    }
}
