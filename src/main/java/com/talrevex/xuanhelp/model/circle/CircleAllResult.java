/*
 * Carries a list of CircleAllData entries as a Result's data; toString prints each entry through
 * CircleAllData's own field-by-field toString.
 */
package com.talrevex.xuanhelp.model.circle;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.circle.entity.CircleAllData;

import java.util.ArrayList;

public class CircleAllResult extends Result {

    ArrayList<CircleAllData> data;

    public ArrayList<CircleAllData> getData() {
        return data;
    }

    public void setData(ArrayList<CircleAllData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CircleAllResult{" +
                "data=" + data +
                '}';
    }
}
