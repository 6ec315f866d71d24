/*
 * Groups an order-confirmation payload: one ShoppingAddressData, a list of CartInfoData entries
 * and a total price kept as a String. It implements Serializable, so each referenced object must
 * also be serializable for the whole object to pass through Java serialization.
 * ShoppingOrderConfirmResult holds an instance as its data.
 */
package com.talrevex.xuanhelp.model.shop;

import com.talrevex.xuanhelp.model.shop.entity.CartInfoData;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingAddressData;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingOrderConfirmData implements Serializable {
    ShoppingAddressData address;
    ArrayList<CartInfoData> cart_info;
    /**
     * Held as text rather than a number, so any arithmetic on it needs parsing first.
     */
    String total_price;

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public ShoppingAddressData getAddress() {
        return address;
    }

    public void setAddress(ShoppingAddressData address) {
        this.address = address;
    }

    public ArrayList<CartInfoData> getCart_info() {
        return cart_info;
    }

    public void setCart_info(ArrayList<CartInfoData> cart_info) {
        this.cart_info = cart_info;
    }

    @Override
    public String toString() {
        return "ShoppingOrderConfirmResult{" +
                "address=" + address +
                ", cart_info=" + cart_info +
                '}';
    }
}
