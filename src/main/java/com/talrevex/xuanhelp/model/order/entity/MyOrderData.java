/*
 * Holds one order as plain strings, along with its line items as OrderPrdData records, for
 * serialization or filling from parsed data. Prices and freight appear twice, as old_ and new_
 * pairs, with is_modify stored beside them. Nothing here compares or computes them, so callers
 * decide which pair to show. Every accessor reads or writes its field directly with no parsing or
 * checks, and it returns null for anything never set.
 */
package com.talrevex.xuanhelp.model.order.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyOrderData implements Serializable {
    /**
     * Amounts are stored as text. Parse them before doing any arithmetic, and expect null or
     * non-numeric input.
     */
    String old_total_price;
    String old_freight;
    String new_total_price;
    String new_freight;
    String store_id;
    String store_name;
    String order_id;
    String status;
    String close_reason;
    /**
     * The items list is stored and returned by reference, so a caller changing it changes this
     * order. It is null until setItem is called.
     */
    ArrayList<OrderPrdData> item;
    String is_modify;
    String store_uid;
    String order_no;


    public String getClose_reason() {
        return close_reason;
    }

    public void setClose_reason(String close_reason) {
        this.close_reason = close_reason;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getStore_uid() {
        return store_uid;
    }

    public void setStore_uid(String store_uid) {
        this.store_uid = store_uid;
    }

    public String getIs_modify() {
        return is_modify;
    }

    public void setIs_modify(String is_modify) {
        this.is_modify = is_modify;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<OrderPrdData> getItem() {
        return item;
    }

    public void setItem(ArrayList<OrderPrdData> item) {
        this.item = item;
    }

    public String getOld_total_price() {
        return old_total_price;
    }

    public void setOld_total_price(String old_total_price) {
        this.old_total_price = old_total_price;
    }

    public String getOld_freight() {
        return old_freight;
    }

    public void setOld_freight(String old_freight) {
        this.old_freight = old_freight;
    }

    public String getNew_total_price() {
        return new_total_price;
    }

    public void setNew_total_price(String new_total_price) {
        this.new_total_price = new_total_price;
    }

    public String getNew_freight() {
        return new_freight;
    }

    public void setNew_freight(String new_freight) {
        this.new_freight = new_freight;
    }
}
