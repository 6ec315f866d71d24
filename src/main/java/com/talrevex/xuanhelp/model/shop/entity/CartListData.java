package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CartListData implements Serializable {
    boolean ischeck;
    ArrayList<CartPrdDetail> item;

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public ArrayList<CartPrdDetail> getItem() {
        return item;
    }
}
