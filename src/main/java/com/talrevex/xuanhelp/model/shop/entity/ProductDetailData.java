/*
 * A serializable holder of one id, set only by its constructor.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import java.io.Serializable;

public class ProductDetailData implements Serializable {
    String id;

    public ProductDetailData(String id) {
        this.id = id;
    }
}
