package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingMainData implements Serializable {
    String name;
    String img;
    String buyers;
    String collect_num;
    String view_count;
    String sales;
    String bond;
    String need_bond;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBuyers() {
        return buyers;
    }

    public void setBuyers(String buyers) {
        this.buyers = buyers;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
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

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public String getNeed_bond() {
        return need_bond;
    }

    public void setNeed_bond(String need_bond) {
        this.need_bond = need_bond;
    }
}
