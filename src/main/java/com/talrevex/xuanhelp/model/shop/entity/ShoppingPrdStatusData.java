/*
 * Holds five figures as Strings: view count, sales, total turnover, and the up-shelf and
 * down-shelf values. Each has a plain getter and setter with no parsing or checks, and toString
 * prints all five in single quotes. ShoppingManagerData and BatchListPrdData each hold one under
 * the name store.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingPrdStatusData implements Serializable {
    /**
     * Stored as text, so numeric use needs parsing, and a null or non-numeric value makes
     * Integer.parseInt or Double.parseDouble throw.
     */
    String view_count;
    String sales;
    String total_turnover;
    String up_shelf;
    String down_shelf;

    public String getUp_shelf() {
        return up_shelf;
    }

    public void setUp_shelf(String up_shelf) {
        this.up_shelf = up_shelf;
    }

    public String getDown_shelf() {
        return down_shelf;
    }

    public void setDown_shelf(String down_shelf) {
        this.down_shelf = down_shelf;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getTotal_turnover() {
        return total_turnover;
    }

    public void setTotal_turnover(String total_turnover) {
        this.total_turnover = total_turnover;
    }

    /**
     * A null field prints as null inside the quotes, because string concatenation turns a null
     * reference into the text null.
     */
    @Override
    public String toString() {
        return "ShoppingPrdStatusData{" +
                "view_count='" + view_count + '\'' +
                ", sales='" + sales + '\'' +
                ", total_turnover='" + total_turnover + '\'' +
                ", up_shelf='" + up_shelf + '\'' +
                ", down_shelf='" + down_shelf + '\'' +
                '}';
    }
}
