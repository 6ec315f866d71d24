/*
 * Declares the order calls: committing, paying, listing, detail, price change, completion,
 * deletion, gifts, comments, express lookup, after-sale and cancellation. Every method returns
 * void, so results come back by some other path.
 */
package com.talrevex.xuanhelp.view.business;

import java.util.ArrayList;

public interface IOrder {
    /**
     * Seven String arguments in a fixed order. Since they share one type, swapping two of them
     * compiles without any warning.
     */
    void orderCommit(String address_id, String cart_id, String remarks,String presenter,String help_pay,String submit_type,String item_count);
    void wakePay(String order_no);
    void myStoreOrderManager(String type, String search, String page);
    void myStoreOrderDetail(String id);
    void getOrderModifyPrice(String order_id, String modify_price, String modify_freight);
    void userOrder(String type, String page);
    void userOrderDetail(String id);
    void orderComplete(String id);
    void orderDelete(String id);
    void orderHelpPay(String order_no);
    void orderGiftGivenAddress(String address_id, String order_no);
    /**
     * list is the only parameter in this interface that is not a String.
     */
    void orderPrdComment(String stars, String content, String order_id, String sku_id,ArrayList<String> list);
    void getExpressList();
    void checkExpressStatues(String order_id);
    void myGiftList(String page);
    void checkApplyAfterDetail(String order_detail_id);
    void applyAfter(String order_detail_id, String reason);
    void replyApplyAfter(String type, String mark, String id);
    void remainderSent(String order_id);
    void ownerCancelOrder(String order_id, String state, String reason);
}
