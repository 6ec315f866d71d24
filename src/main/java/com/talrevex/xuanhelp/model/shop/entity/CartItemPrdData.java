/*
 * A serializable, getter-only item inside CartInfoData of id, theme_img, item_name, sku_name,
 * price and item_count, all strings.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class CartItemPrdData implements Serializable {
    String id;
    String theme_img;
    String item_name;
    String sku_name;
    /**
     * price and item_count are text, so a subtotal such as 9.90 times 3 = 29.70 needs both parsed
     * first.
     */
    String price;
    String item_count;

    public String getId() {
        return id;
    }

    public String getTheme_img() {
        return theme_img;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getPrice() {
        return price;
    }

    public String getItem_count() {
        return item_count;
    }
}
