/*
 * A serializable, getter-only store summary of name and img, the counters buyers, collect_num,
 * view_count and sales, plus bond and need_bond.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ShoppingMainData implements Serializable {
    String name;
    String img;
    /**
     * The counters are strings, so sorting or adding them needs parsing first; as text, "10" sorts
     * before "9".
     */
    String buyers;
    String collect_num;
    String view_count;
    String sales;
    String bond;
    String need_bond;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getBuyers() {
        return buyers;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public String getView_count() {
        return view_count;
    }

    public String getSales() {
        return sales;
    }

    public String getBond() {
        return bond;
    }

    public String getNeed_bond() {
        return need_bond;
    }
}
