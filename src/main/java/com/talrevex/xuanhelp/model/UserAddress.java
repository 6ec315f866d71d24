/*
 * A shipping address in two shapes within one object: the address book fields (address_id, name,
 * phone, province, city, area, address, is_default) and the receive_ fields that an order carries.
 * The class has no code linking the two sets, so whoever reads an address must use the set its
 * source filled.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：收货地址；订单里的地址用 receive_ 开头的字段
 */
public class UserAddress implements Serializable {
    String address_id;
    String name;
    String phone;
    String province;
    String city;
    /**
     * area is the district; in the receive_ set the same level is named receive_county.
     */
    String area;
    String address;
    /**
     * is_default is a string, so a check compares its text; this class gives it no value of its
     * own.
     */
    String is_default;
    String receive_name;
    /**
     * The order set names the phone receive_tel where the book set uses phone, so copying between
     * the sets has to map each name by hand.
     */
    String receive_tel;
    String receive_province;
    String receive_city;
    String receive_county;
    String receive_address;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_tel() {
        return receive_tel;
    }

    public void setReceive_tel(String receive_tel) {
        this.receive_tel = receive_tel;
    }

    public String getReceive_province() {
        return receive_province;
    }

    public void setReceive_province(String receive_province) {
        this.receive_province = receive_province;
    }

    public String getReceive_city() {
        return receive_city;
    }

    public void setReceive_city(String receive_city) {
        this.receive_city = receive_city;
    }

    public String getReceive_county() {
        return receive_county;
    }

    public void setReceive_county(String receive_county) {
        this.receive_county = receive_county;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(String receive_address) {
        this.receive_address = receive_address;
    }
}
