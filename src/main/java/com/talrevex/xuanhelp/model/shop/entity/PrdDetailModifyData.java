/*
 * A serializable, getter-only record of a product's editable fields: name, category and type each
 * as an id plus a name, freight, is_recommend, detail and a list of item_img strings.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PrdDetailModifyData implements Serializable {
    String name;
    /**
     * cate_id with cate_name, and type_id with type_name, are stored side by side, and nothing
     * here keeps each pair matching.
     */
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

    public String getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getFreight() {
        return freight;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getDetail() {
        return detail;
    }

    public ArrayList<String> getItem_img() {
        return item_img;
    }
}
