package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PrdDetailModifyData implements Serializable {
    String name;
    String cate_id;
    String cate_name;
    String type_id;
    String type_name;
    String freight;
    String is_recommend;
    String detail;
    ArrayList<String> item_img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ArrayList<String> getItem_img() {
        return item_img;
    }

    public void setItem_img(ArrayList<String> item_img) {
        this.item_img = item_img;
    }
}
