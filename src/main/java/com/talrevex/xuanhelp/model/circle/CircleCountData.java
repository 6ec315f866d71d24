/*
 * Holds one count of new circle messages as text, so parse it before any numeric use.
 */
package com.talrevex.xuanhelp.model.circle;

import java.io.Serializable;

/**
 * 类描述：圈子新消息数量
 */
public class CircleCountData implements Serializable {
    String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
