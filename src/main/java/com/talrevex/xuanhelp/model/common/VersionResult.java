/*
 * Wraps the update details as one VersionData under data, which is null until set.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;

/**
 * 类描述：版本更新
 */
public class VersionResult extends Result {
    VersionData data;

    public VersionData getData() {
        return data;
    }

    public void setData(VersionData data) {
        this.data = data;
    }
}
