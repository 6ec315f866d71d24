/*
 * Server answer whose data is a list of UserAddress; errcode and msg come from Result.
 */
package com.talrevex.xuanhelp.model;

import java.util.ArrayList;

/**
 * 类描述：收货地址列表
 */
public class AddressResult extends Result {
    ArrayList<UserAddress> data;

    public ArrayList<UserAddress> getData() {
        return data;
    }

    public void setData(ArrayList<UserAddress> data) {
        this.data = data;
    }
}
