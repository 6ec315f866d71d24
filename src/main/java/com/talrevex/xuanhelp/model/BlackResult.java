/*
 * Result subclass holding a list of BlackData entries as its data payload.
 */
package com.talrevex.xuanhelp.model;

import java.util.ArrayList;

/**
 * 类描述：获取黑名单结果
 */

public class BlackResult extends Result{
    ArrayList<BlackData> data;

    public ArrayList<BlackData> getData() {
        return data;
    }

    public void setData(ArrayList<BlackData> data) {
        this.data = data;
    }

    /**
     * Prints only the data list; no other state from Result appears in the output.
     */
    @Override
    public String toString() {
        return "BlackResult{" +
                "data=" + data +
                '}';
    }
}
