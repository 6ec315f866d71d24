package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CatogaryListData implements Serializable {
    String id;
    String name;
    ArrayList<CatogaryListData> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CatogaryListData> getChild() {
        return child;
    }

    public void setChild(ArrayList<CatogaryListData> child) {
        this.child = child;
    }
}
