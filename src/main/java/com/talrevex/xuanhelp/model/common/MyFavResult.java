/*
 * Wraps the favourites list under data, next to Result's fields. The getter returns the stored
 * list itself, which is null until set.
 */
package com.talrevex.xuanhelp.model.common;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.mine.MyFavData;

import java.util.ArrayList;

/**
 * 类描述：我的收藏列表
 */
public class MyFavResult extends Result {
    ArrayList<MyFavData> data;

    public ArrayList<MyFavData> getData() {
        return data;
    }

    public void setData(ArrayList<MyFavData> data) {
        this.data = data;
    }
}
