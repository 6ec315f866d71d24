/*
 * Result subclass whose data payload is one CircleCommentsData object from the circle entity
 * package.
 */
package com.talrevex.xuanhelp.model;

import com.talrevex.xuanhelp.model.circle.entity.CircleCommentsData;

public class CommontIDResult extends Result {
    CircleCommentsData data;

    public CircleCommentsData getData() {
        return data;
    }

    public void setData(CircleCommentsData data) {
        this.data = data;
    }
}
