package com.talrevex.xuanhelp.data.data;

/**
 * One row of a search history table: the searched key, its type and the time in milliseconds.
 */
public class SearchHistory {
    String key;
    String type;
    long time;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
