/*
 * Attaches one CircleCountData payload to a Result through a plain getter and setter.
 */
package com.talrevex.xuanhelp.model.circle;

import com.talrevex.xuanhelp.model.Result;

public class CircleCountResult extends Result {
    CircleCountData data;

    public CircleCountData getData() {
        return data;
    }

    public void setData(CircleCountData data) {
        this.data = data;
    }
}
