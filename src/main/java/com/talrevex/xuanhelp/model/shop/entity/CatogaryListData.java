/*
 * A serializable, getter-only tree node of id, name and a child list of the same type. Walking it
 * means recursing and checking child for null.
 */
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

    public String getName() {
        return name;
    }

    public ArrayList<CatogaryListData> getChild() {
        return child;
    }
}
