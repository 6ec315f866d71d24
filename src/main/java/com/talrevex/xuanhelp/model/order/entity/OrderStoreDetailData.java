/*
 * Groups a UserAddress, a list of ProductData items and an OrderStoreDetailInfo for one order
 * view. The accessors store and return each reference as is, with null for anything unset.
 */
package com.talrevex.xuanhelp.model.order.entity;

import com.talrevex.xuanhelp.model.UserAddress;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderStoreDetailData implements Serializable {


    UserAddress address;
    ArrayList<ProductData> items;
    OrderStoreDetailInfo info;

    public UserAddress getAddress() {
        return address;
    }

    public void setAddress(UserAddress address) {
        this.address = address;
    }

    public ArrayList<ProductData> getItems() {
        return items;
    }

    public void setItems(ArrayList<ProductData> items) {
        this.items = items;
    }

    public OrderStoreDetailInfo getInfo() {
        return info;
    }

    public void setInfo(OrderStoreDetailInfo info) {
        this.info = info;
    }

    /**
     * Only info is printed; address and items are left out of the string.
     */
    @Override
    public String toString() {
        return "OrderStoreDetailData{" +
                "info=" + info +
                '}';
    }
}
