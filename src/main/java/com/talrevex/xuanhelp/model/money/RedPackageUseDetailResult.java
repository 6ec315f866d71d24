/*
 * Extends Result with a list of RedPackageUserDetailData records in data. setData stores the given
 * list as is, and getData returns that same reference, or null when it was never set.
 */
package com.talrevex.xuanhelp.model.money;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.money.entity.RedPackageUserDetailData;

import java.util.ArrayList;

public class RedPackageUseDetailResult extends Result{

    ArrayList<RedPackageUserDetailData> data;

    public ArrayList<RedPackageUserDetailData> getData() {
        return data;
    }

    public void setData(ArrayList<RedPackageUserDetailData> data) {
        this.data = data;
    }

    /**
     * Prints only the data list and nothing from Result.
     */
    @Override
    public String toString() {
        return "RedPackageUseDetailResult{" +
                "data=" + data +
                '}';
    }
}
