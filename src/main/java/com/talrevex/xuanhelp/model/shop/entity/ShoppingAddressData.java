/*
 * A serializable, getter-only address of address_id, name and phone, then province, city, area and
 * address from broad to narrow.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingAddressData implements Serializable {
    String address_id;
    String name;
    String phone;
    /**
     * A one-line address joins these four in order, for example province + city + area + address.
     */
    String province;
    String city;
    String area;
    String address;

    public String getAddress_id() {
        return address_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
