/*
 * Server answer with a list of Region in data; errcode and msg come from Result.
 */
package com.talrevex.xuanhelp.model;

import java.util.ArrayList;

/**
 * 类描述：下一级地区列表
 */
public class RegionResult extends Result {
    ArrayList<Region> data;

    public ArrayList<Region> getData() {
        return data;
    }

    public void setData(ArrayList<Region> data) {
        this.data = data;
    }
}
