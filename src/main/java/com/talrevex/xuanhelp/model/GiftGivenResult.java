/*
 * Result subclass whose data payload is a list of GiftGivenData entries.
 */
package com.talrevex.xuanhelp.model;

import java.util.ArrayList;

public class GiftGivenResult extends Result{
    ArrayList<GiftGivenData> data;

    public ArrayList<GiftGivenData> getData() {
        return data;
    }

    public void setData(ArrayList<GiftGivenData> data) {
        this.data = data;
    }

    /**
     * Shows only the data list, each element rendered through GiftGivenData.toString.
     */
    @Override
    public String toString() {
        return "GiftGivenResult{" +
                "data=" + data +
                '}';
    }
}
