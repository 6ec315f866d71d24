/*
 * Wraps a single CircleAllData as a Result's data, the one-item counterpart of CircleAllResult's
 * list, and its toString prints that entry's fields.
 */
package com.talrevex.xuanhelp.model.circle;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.circle.entity.CircleAllData;

public class CircleDetailResult extends Result {
    CircleAllData data;

    public CircleAllData getData() {
        return data;
    }

    public void setData(CircleAllData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CircleDetailResult{" +
                "data=" + data +
                '}';
    }
}
