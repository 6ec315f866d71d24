/*
 * One product variant with its type, price and stock count, all held as strings.
 */
package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：商品的一个规格（类型、价格、库存），id 为空时是新加的规格
 */
public class Status implements Serializable {
    String id;
    String type;
    /**
     * price and piece are text, so any sum or stock check must parse them first and handle text
     * that is not a number.
     */
    String price;
    String piece;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPiece() {
        return piece;
    }

    public void setPiece(String piece) {
        this.piece = piece;
    }
}
