/*
 * Bundles a product detail payload: two counts kept as Strings, one PrdItemDetail, a list of
 * SkuData and a list of CommentsData from the order entity package. Each field is set and read
 * through plain accessors with no checks, and PrdDetailResult holds an instance as its data.
 * toString prints every field, with the two count strings wrapped in single quotes.
 */
package com.talrevex.xuanhelp.model.shop.entity;

import com.talrevex.xuanhelp.model.order.entity.CommentsData;

import java.io.Serializable;
import java.util.ArrayList;

public class PrdDetailData implements Serializable {
    /**
     * Counts are kept as text, so a caller that needs a number must parse them and handle null or
     * non-numeric values.
     */
    String cart_num;
    String comments_num;
    PrdItemDetail item;
    ArrayList<SkuData> sku;
    /**
     * CommentsData is imported from the order entity package, which ties this class to that
     * package.
     */
    ArrayList<CommentsData> comments;

    public ArrayList<CommentsData> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentsData> comments) {
        this.comments = comments;
    }

    public ArrayList<SkuData> getSku() {
        return sku;
    }

    public void setSku(ArrayList<SkuData> sku) {
        this.sku = sku;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public String getComments_num() {
        return comments_num;
    }

    public void setComments_num(String comments_num) {
        this.comments_num = comments_num;
    }

    public PrdItemDetail getItem() {
        return item;
    }

    public void setItem(PrdItemDetail item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "PrdDetailData{" +
                "cart_num='" + cart_num + '\'' +
                ", comments_num='" + comments_num + '\'' +
                ", item=" + item +
                ", sku=" + sku +
                ", comments=" + comments +
                '}';
    }
}
