/*
 * Response model whose data holds a list of ShoppingSortData; getData returns whatever was last
 * set, or null if nothing was.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingSortData;

import java.util.ArrayList;

public class ShoppingStoreListResult extends Result {
    ArrayList<ShoppingSortData> data;

    public ArrayList<ShoppingSortData> getData() {
        return data;
    }

    public void setData(ArrayList<ShoppingSortData> data) {
        this.data = data;
    }
}
