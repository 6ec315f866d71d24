/*
 * Result subclass whose data payload is a list of ExpressData entries.
 */
package com.talrevex.xuanhelp.model;

import java.util.ArrayList;

public class ExpressListResult extends Result {
    ArrayList<ExpressData> data;

    public ArrayList<ExpressData> getData() {
        return data;
    }

    public void setData(ArrayList<ExpressData> data) {
        this.data = data;
    }
}
