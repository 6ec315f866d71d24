/*
 * Event holding a start and an end string, kept exactly as the constructor receives them.
 */
package com.talrevex.xuanhelp.eventbus;

public class FilterChangeEvent extends PostEvent {
    String start;
    String end;

    public FilterChangeEvent(String start, String end) {
        this.start = start;
        this.end = end;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
