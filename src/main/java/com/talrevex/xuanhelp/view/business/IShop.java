/*
 * Declares the shop operations: seller certification and store editing, catalogue and store
 * browsing, the cart and checkout, comments, product and category management, order shipping and
 * sharing. Every method returns void, so any result has to reach the caller some way other than a
 * return value. Ids, page numbers and coordinates are all passed as strings, and image sets as
 * lists of strings. Because of this, the compiler cannot catch two swapped arguments of the same
 * type.
 */
package com.talrevex.xuanhelp.view.business;

import java.util.ArrayList;

public interface IShop {
    void upLoadCertifyShop(String path);
    void getShoppingCatogray();
    void getShoppingMainPage(String page);
    void getSortPrdList(String prdSortId,String page,String keyword);
    void getPrdBatch(String batchId,String page);
    /**
     * Same parameters as getPrdBatch and getBatchPrdList; only the method name tells the three
     * apart.
     */
    void getPrdBatchList(String batchId,String page);
    void getBatchPrdList(String batchId,String page);
    /**
     * Latitude comes before longitude here, followed by the page.
     */
    void storeDetail(String storeId,String lat,String lng,String page);
    void storeFollow(String shopId);
    void prdDetail(String prdId);
    void prdFav(String prdId,String prdType);

    //Add Cart
    void prdAddCart(String prdId,String skuId,String num,String shopType);
    void getCartNum();
    void getCart();
    void getCartPrdMins(String prdId);
    void getCartPrdPlus(String prdId);

    //Prd Order
    void getCartPurchace(String shopId,String prdId);
    void getCartCheckOut(String shopId);
    void getCartPrdDelete(String prdId);

    //store reply
    void storeReplyComment(String commentId,String content);

    //comment all and publish
    void allCommentList(String page,String keyword,String type);
    void commentsManagerment(String page,String type);

    //store
    void shopEnsurenceRefund();

    //Type
    void getStoreTypeList(String type);
    void getCertifyShoppingCatogray();
    void getCertifyDetail(String shopId);
    void testPic(ArrayList<String> imgPaths);
    void ModifyCertifyShop(String shopname,ArrayList<String> imgPaths);
    void ModifyCertifyShopWithImg(String shopName,String shopType,ArrayList<String> imgPaths,String url);
//Edite Store
    void shopEnsurence();
    void getShopUpdatePic(String shopId);
    void shopModifyName(String shopName);
    void shoppingPlatformType(String shopType);

    //Prd manager
    void getCatogaryNew();
    void getMyPrdManagerment(String shopId,String page,String searchInfo);
    void getCustomerManager();

    void getPrdDetailModify(String prdId);
    /**
     * Seven string parameters in a fixed order; a swapped pair still compiles.
     */
    void getShopOpen(String storename,String businame,String otherName,String address,String idcard,String storetype,String businesstype);
    void deletPrdSort(String prdId);

    //prd add
    void addSort(String shopId);
    void modifyPrdSort(String shopId,String sortName);
    void addProduct(String content,String sortId,String prdName,String storePrice,String prdPrice,ArrayList<String> tmbImgs,ArrayList<String> prdImgs,String shopId,String operateType);
    /**
     * Parameter order differs from addProduct: prdId leads, content follows the two prices, and
     * sortId comes after content, so arguments cannot be passed in addProduct's order.
     */
    void addProductModify(String prdId,String prdName,String storePrice,String prdPrice,String content,String sortId,ArrayList<String> tmbImgs,String standardType,ArrayList<String> prdImgs,String standardContent,String defaultStandard);

    //Store
    void getMyStoreDetail(String storeId);

    //Store_Management
    void prdToSort(String prdId,String prdSortId);
    void prdSortList(String prdId,String type,String sortId);

    //Store_Detail
    void myStorePrdDelete(String prdId);

    void getMyStorePrdType();

    //Order
    void orderSent(String orderId);

    //SentDeatil
    void orderSentCommit(String orderId,String kuaidiId,String kuaidiOrderId,String tip);

    //OrderDetail
    void orderClose(String orderId,String cause);

    //Share Talrevex
    void shareTalrevex(String title,String message,String desUrl);

}
