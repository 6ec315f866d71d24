/*
 * Shop and product server calls: store setup, certification, product and category management,
 * cart, shipping, favourites, comments and sharing. Each method fills the map from
 * Controller.getParams() and calls the inherited request with an action key, an empty string and
 * true. Methods that upload images build a second map of name-to-File entries and use
 * requestMultipart instead. In the list-based upload methods only paths that exist and are
 * non-empty are kept, and the part name carries the list index. The class holds no state between
 * calls.
 */
package com.talrevex.xuanhelp.view.business.implement;

import android.content.Context;
import android.util.Log;

import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.view.business.BaseImpl;
import com.talrevex.xuanhelp.view.business.IShop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ShoppingImpl extends BaseImpl implements IShop {

    /**
     * Context and listener are only forwarded to BaseImpl.
     */
    public ShoppingImpl(Context context, IActionListener listener) {
        super(context, listener);
    }

    /**
     * Sends just the page string; the first page value to use is up to the caller.
     */
    @Override
    public void getShoppingMainPage(String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("page",page);
        request("SHOPPING_MAIN_PAGE",params,"",true);
    }

    /**
     * Sends the shop's text fields plus one file part named headimg. confirm_password is sent as a
     * separate field; this method does not compare it with password.
     */
    @Override
    public void getShopOpen(String nickname, String password,String confirm_password,
                            String headimg,String province,String city,String area) {
        HashMap<String, String> params = Controller.getParams();
        params.put("nickname",nickname);
        params.put("password",password);
        params.put("province",province);
        params.put("city",city);
        params.put("area",area);
        params.put("confirm_password",confirm_password);

        // Unlike the list uploads below, this single path is wrapped in a File without checking
        // exists() or length(), so the path is sent exactly as given.
        HashMap<String, File> headImg = new HashMap<>();
        headImg.put("headimg",new File(headimg));
        requestMultipart("SHOPPING_STORE_CREATE",params,headImg,"",true);
    }

    @Override
    public void getMyStoreDetail(String storeID) {
        HashMap<String, String> params = Controller.getParams();
        params.put("storeID",storeID);
        request("SHOPPING_STORE_DETAIL",params,"",true);
    }

    /**
     * getCustomerManager and the category getters add no fields and differ only in their action
     * key.
     */
    @Override
    public void getCustomerManager() {
        HashMap<String, String> params = Controller.getParams();
        request("SHOPPING_CUSTOMER_MANAGER",params,"",true);
    }

    @Override
    public void getShoppingCatogray() {
        HashMap<String, String> params = Controller.getParams();
        request("SHOPPING_CATOGARY",params,"",true);
    }

    @Override
    public void getCertifyShoppingCatogray() {
        HashMap<String, String> params = Controller.getParams();
        request("SHOPPING_CATOGARY_CERTIFY",params,"",true);
    }

    /**
     * Sends only cate_id as text; the image-carrying variants below reuse the key but send the
     * request as multipart under a different action key.
     */
    @Override
    public void upLoadCertifyShop(String cate_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("cate_id",cate_id);
        request("SHOPPING_CATOGARY_CERTIFY_UPLOAD", params,"", true);
    }

    /**
     * Certification update with images. Each kept file becomes a part named imgs plus its list
     * index, so for paths [a, missing, c] the parts are imgs0 and imgs2.
     */
    @Override
    public void ModifyCertifyShop(String cateId, ArrayList<String> list) {

        HashMap<String, String> params = Controller.getParams();
        params.put("cate_id",cateId);

        // The map starts empty, so if every path is filtered out, requestMultipart still runs with
        // no file parts.
        HashMap<String, File> mulImgPathMap = new HashMap<String, File>();
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                if (file.exists() && file.length() > 0) {
                    // Logged once for each file that passes the filter.
                    Log.e("fdsafdsafasfsa", "fadsfsafdsaf");
                    mulImgPathMap.put("imgs" + i, file);
                }
            }
        }

        requestMultipart("SHOPPING_CERTIFY_MODIFY", params, mulImgPathMap,"", true);
    }

    /**
     * Same action key as ModifyCertifyShop, but it also sends id and a text field named imgs. New
     * uploads go under imgs0, imgs1 and so on, so the text field and the file parts never share a
     * key.
     */
    @Override
    public void ModifyCertifyShopWithImg(String cateId, String id, ArrayList<String> list, String imgs) {
        HashMap<String, String> params = Controller.getParams();
        params.put("cate_id",cateId);
        params.put("id",id);
        params.put("imgs", imgs);

        // The filtering and indexing follow ModifyCertifyShop exactly; any change to the part
        // names must be made in both methods.
        HashMap<String, File> mulImgPathMap = new HashMap<String, File>();
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                if (file.exists() && file.length() > 0) {
                    Log.e("fdsafdsafasfsa", "fadsfsafdsaf");
                    mulImgPathMap.put("imgs" + i, file);
                }
            }
        }

        requestMultipart("SHOPPING_CERTIFY_MODIFY", params, mulImgPathMap,"", true);
    }

    /**
     * Fetches one certification record by id, the same id that ModifyCertifyShopWithImg sends back
     * when updating it.
     */
    @Override
    public void getCertifyDetail(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",id);
        request("CERTIFY_DETAIL_PAGE", params,"", true);
    }

    /**
     * Both deposit calls send only the base params and differ only in their action key.
     */
    @Override
    public void shopEnsurence() {
        HashMap<String, String> params = Controller.getParams();
        request("SHOP_ENSURENCE_PAYMENT", params, "" ,true);
    }

    @Override
    public void shopEnsurenceRefund() {
        HashMap<String, String> params = Controller.getParams();
        request("SHOP_ENSURENCE_REFUND", params, "" ,true);
    }


    @Override
    public void getMyStorePrdType() {
        HashMap<String, String> params = Controller.getParams();
        request("SHOPPING_ADD_PRD_TYPE", params, "", true);
    }

    /**
     * page, is_shelf and sort are forwarded verbatim under the SHOPPING_RPODUCT_MANAGER key.
     */
    @Override
    public void getMyPrdManagerment(String page, String is_shelf, String sort) {
        HashMap<String, String> params = Controller.getParams();
        params.put("page",page);
        params.put("is_shelf",is_shelf);
        params.put("sort",sort);
        request("SHOPPING_RPODUCT_MANAGER", params, "", true);
    }

    /**
     * Creates a product. Text fields carry name, category, type, the sku string, detail, freight
     * and is_recommend, and two path lists supply the main and detail images.
     */
    @Override
    public void addProduct(String name,String cateId,String sku
            ,String detail,String typeId,ArrayList<String> item_img,ArrayList<String> detail_img,String freight,String isRecommend) {

        HashMap<String, String> params = Controller.getParams();
        params.put("name",name);
        params.put("cate_id",cateId);
        params.put("type_id",typeId);
        params.put("sku",sku);
        params.put("detail", detail);
        params.put("freight",freight);
        params.put("is_recommend",isRecommend);

        // Main images are keyed item_img[i] and detail images detail_img[i]. Because the prefixes
        // differ, index 0 of each list never collides in the shared map.
        HashMap<String, File> mulImgPathMap = new HashMap<String, File>();
        if (!ListUtil.isEmpty(item_img)) {
            for (int i = 0; i < item_img.size(); i++) {
                File file = new File(item_img.get(i));
                if (file.exists() && file.length() > 0) {
                    mulImgPathMap.put("item_img[" +i+"]", file);
                }
            }
        }

        LogUtil.e("fadsfdasfas222", "wai");

        // Each detail path is logged before filtering, so paths that fail the exists-and-non-empty
        // test still show up in the log.
        if (!ListUtil.isEmpty(detail_img)) {
            for (int i = 0; i < detail_img.size(); i++) {

                File file = new File(detail_img.get(i));
                LogUtil.e("fadsfdasfas33是是是3", detail_img.get(i));
                if (file.exists() && file.length() > 0) {
                    LogUtil.e("fadsfdasfas222", detail_img.get(i));
                    mulImgPathMap.put("detail_img[" +i+"]", file);
                }else {
                    LogUtil.e("fadsfdasfas222","不存在");
                }
            }
        }

        requestMultipart("ADD_PRODUCT", params, mulImgPathMap, "",true);
    }

    /**
     * Edits an existing product identified by itemId. item_img is also sent as a plain text field,
     * while newly picked images go in as file parts under the same item_img[i] and detail_img[i]
     * names that addProduct uses.
     */
    @Override
    public void addProductModify(String itemId,String name,String cateId, String sku
            ,String typeId ,String item_img,ArrayList<String> item_imgList, String detail,ArrayList<String> detailImgList,String freight,String isRecommend) {

        HashMap<String, String> params = Controller.getParams();
        params.put("item_id",itemId);
        params.put("name",name);
        params.put("cate_id",cateId);
        params.put("sku",sku);
        params.put("type_id",typeId);
        // The text field item_img uses the bare key and the file parts use bracketed keys, so both
        // can be present in one request.
        params.put("item_img", item_img);
        params.put("detail", detail);
        params.put("freight",freight);
        params.put("is_recommend",isRecommend);

        HashMap<String, File> mulImgPathMap = new HashMap<String, File>();
        if (!ListUtil.isEmpty(item_imgList)) {
            for (int i = 0; i < item_imgList.size(); i++) {
                File file = new File(item_imgList.get(i));
                if (file.exists() && file.length() > 0) {
                    LogUtil.e("fadsfasfsa","fdasfsa");
                    mulImgPathMap.put("item_img[" +i+"]", file);
                }
            }
        }

        // Detail images follow the same filter-and-index rule as in addProduct, logging each
        // rejected path.
        if (!ListUtil.isEmpty(detailImgList)) {
            for (int i = 0; i < detailImgList.size(); i++) {

                File file = new File(detailImgList.get(i));
                if (file.exists() && file.length() > 0) {
                    mulImgPathMap.put("detail_img[" +i+"]", file);
                }else {
                    LogUtil.e("fadsfdasfas222", "不存在");
                }
            }
        }

        requestMultipart("ADD_PRODUCT_MODIFY", params, mulImgPathMap, "",true);
    }

    /**
     * The prd_type argument is sent under the key is_shelf, not prd_type, together with item_id.
     */
    @Override
    public void getPrdBatch(String prd_type, String item_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("is_shelf",prd_type);
        params.put("item_id",item_id);
        request("SHOPPING_RPODUCT_MANAGER_UP_DOWN", params, "", true);
    }

    /**
     * Same fields as getBatchPrdList below but a different action key; the two are not
     * interchangeable.
     */
    @Override
    public void getPrdBatchList(String page, String is_shelf) {
        HashMap<String, String> params = Controller.getParams();
        params.put("is_shelf",is_shelf);
        params.put("page",page);
        request("SHOPPING_RPODUCT_MANAGER_LIST", params, "", true);
    }

    /**
     * addSort, deletPrdSort and modifyPrdSort manage store categories by name and id, one field
     * set per action key.
     */
    @Override
    public void addSort(String name) {
        HashMap<String, String> params = Controller.getParams();
        params.put("name", name);
        request("ADD_SORT", params, "", true);
    }

    @Override
    public void deletPrdSort(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        request("DELETE_SORT", params, "", true);
    }

    @Override
    public void modifyPrdSort(String id, String name) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        params.put("name", name);
        request("MODIFY_SORT", params, "", true);
    }

    /**
     * Assigns a product to a category by sending item_id and type_id together.
     */
    @Override
    public void prdToSort(String item_id, String type_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("item_id", item_id);
        params.put("type_id", type_id);
        request("PRDTOSORT", params, "", true);
    }

    @Override
    public void getSortPrdList(String id, String page, String is_shelf) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        params.put("page", page);
        params.put("is_shelf", is_shelf);
        request("GETING_SORT_LIST_PRD", params, "", true);
    }

    @Override
    public void shoppingPlatformType(String cate_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("cate_id", cate_id);
        request("PLATFORM_TYPE", params, "", true);
    }

    /**
     * The cate_id argument is sent under the key type_id, while store_id, page and sort keep their
     * own names.
     */
    @Override
    public void storeDetail(String page, String sort, String cate_id, String store_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("store_id", store_id);
        params.put("page", page);
        params.put("sort", sort);
        params.put("type_id", cate_id);
        request("STORE_DETAIL", params, "", true);
    }

    @Override
    public void prdDetail(String item_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("item_id", item_id);
        request("PRD_DETAIL", params, "" ,true);
    }

    @Override
    public void prdSortList(String type, String page, String cate_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("type",type);
        params.put("page",page);
        params.put("cate_id",cate_id);
        request("PRD_LIST_SORT", params, "", true);
    }

    /**
     * All four values go under their own names; item_count is not checked here for a positive
     * number.
     */
    @Override
    public void prdAddCart(String store_id, String item_id, String sku_id,String item_count) {
        HashMap<String, String> params = Controller.getParams();
        params.put("store_id",store_id);
        params.put("item_id",item_id);
        params.put("sku_id",sku_id);
        params.put("item_count",item_count);
        request("PRD_ADD_CART", params, "", true);
    }

    @Override
    public void getCart() {
        HashMap<String ,String> params = Controller.getParams();
        request("GET_CART", params, "", true);
    }

    /**
     * Delete, plus and minus each send only the cart line id; the quantity step is decided by the
     * action key, not by a count field.
     */
    @Override
    public void getCartPrdDelete(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",id);
        request("CART_PRD_DELETE", params, "", true);
    }

    @Override
    public void getCartPrdPlus(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",id);
        request("CART_PRD_PLUS", params, "", true);
    }

    @Override
    public void getCartPrdMins(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",id);
        request("CART_PRD_MINUS", params, "", true);
    }

    /**
     * The ids argument, which may name several cart lines, is sent under the singular key id.
     */
    @Override
    public void getCartCheckOut(String ids) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",ids);
        request("CART_CHECK_OUT", params, "", true);
    }

    /**
     * Buy-now path: sends sku_id and item_count directly, without a cart line id.
     */
    @Override
    public void getCartPurchace(String sku_id, String item_count) {
        HashMap<String, String> params = Controller.getParams();
        params.put("sku_id",sku_id);
        params.put("item_count",item_count);
        request("CART_PURCHACE_NOW", params, "", true);
    }

    @Override
    public void getCartNum() {
        HashMap<String, String> params = Controller.getParams();
        request("CART_NUM", params, "", true);
    }

    /**
     * Loads a product by item_id for the edit flow; addProductModify later sends the same id as
     * item_id.
     */
    @Override
    public void getPrdDetailModify(String item_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("item_id",item_id);
        request("PRD_DETAIL_MODIFY", params, "", true);
    }

    @Override
    public void getStoreTypeList(String store_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("store_id", store_id);
        request("STORE_TYPE_LIST", params, "", true);
    }

    @Override
    public void myStorePrdDelete(String item_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("item_id", item_id);
        request("STORE_PRD_DELETE", params, "", true);
    }

    @Override
    public void getBatchPrdList(String page, String is_shelf) {
        HashMap<String, String> params = Controller.getParams();
        params.put("page", page);
        params.put("is_shelf", is_shelf);
        request("STORE_PRD_BATCH_LIST", params, "", true);
    }

    /**
     * orderSent loads shipping data for one order; orderSentCommit then sends the carrier type,
     * tracking number and logi_id for it.
     */
    @Override
    public void orderSent(String order_id) {
        HashMap<String, String> params= Controller.getParams();
        params.put("order_id",order_id);
        request("ORDER_SENT", params, "", true);
    }

    @Override
    public void orderSentCommit(String order_id, String logi_type, String logi_no,String logi_id) {
        HashMap<String, String> params= Controller.getParams();
        params.put("order_id",order_id);
        params.put("logi_type",logi_type);
        params.put("logi_no",logi_no);
        params.put("logi_id",logi_id);
        request("ORDER_SENT_COMMITE", params, "", true);
    }

    /**
     * cancel_reason is sent under the key reason.
     */
    @Override
    public void orderClose(String order_id,String cancel_reason) {
        HashMap<String, String> params= Controller.getParams();
        params.put("order_id",order_id);
        params.put("reason",cancel_reason);
        request("ORDER_CLOSE", params, "", true);
    }

    /**
     * prdFav sends both item_id and store_id; storeFollow sends store_id alone.
     */
    @Override
    public void prdFav(String item_id, String store_id) {
        HashMap<String, String> params= Controller.getParams();
        params.put("item_id",item_id);
        params.put("store_id",store_id);
        request("PRD_FAV", params, "", true);
    }

    @Override
    public void storeFollow(String store_id) {
        HashMap<String, String> params= Controller.getParams();
        params.put("store_id",store_id);
        request("STORE_FOLLOW", params, "", true);
    }

    /**
     * page, status and item_id are forwarded unchanged under the PRD_ALL_COMMENT_LIST key.
     */
    @Override
    public void allCommentList(String page, String status, String item_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("page",page);
        params.put("status",status);
        params.put("item_id", item_id);
        request("PRD_ALL_COMMENT_LIST", params, "", true);
    }

    @Override
    public void commentsManagerment(String status, String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("status",status);
        params.put("page",page);
        request("STORE_COMMENTS_MANAGERMENT", params, "", true);
    }

    /**
     * The reply text goes under answer, keyed to an existing comment_id.
     */
    @Override
    public void storeReplyComment(String comment_id, String answer) {
        HashMap<String, String> params = Controller.getParams();
        params.put("comment_id", comment_id);
        params.put("answer", answer);
        request("STORE_REPLY_COMMENTS", params, "", true);
    }

    /**
     * share_type, about_id and receiver are passed through unchanged; which target about_id refers
     * to depends on share_type on the server side.
     */
    @Override
    public void shareTalrevex(String share_type, String about_id,String receiver) {
        HashMap<String, String> params = Controller.getParams();
        params.put("share_type",share_type);
        params.put("about_id", about_id);
        params.put("receiver", receiver);
        request("SHARE_XUAN_XUAN", params, "", true);
    }

    @Override
    public void shopModifyName(String name) {
        HashMap<String, String> params = Controller.getParams();
        params.put("name",name);
        request("SHO_MODIFY_NAME", params, "", true);
    }

    /**
     * No text fields are added. The single path is sent as a file part named img without an
     * existence or length check.
     */
    @Override
    public void getShopUpdatePic(String img) {
        HashMap<String, String> params = Controller.getParams();

        HashMap<String, File> headImg = new HashMap<>();
        headImg.put("img", new File(img));
        requestMultipart("USER_UPDATE_PIC_SHOP", params, headImg, "", true);
    }

    @Override
    public void getCatogaryNew() {
        HashMap<String ,String> params = Controller.getParams();
        request("SHOP_CATOGARY_NEW",params,"",true);
    }

    /**
     * Upload test: kept files are named detail_img[i] using the same filter as addProduct, and the
     * request is sent under the TEST_PIC key.
     */
    @Override
    public void testPic(ArrayList<String> imgpaths) {
        HashMap<String ,String> params = Controller.getParams();

        HashMap<String, File> mulImgPathMap = new HashMap<String, File>();
        if (!ListUtil.isEmpty(imgpaths)) {
            for (int i = 0; i < imgpaths.size(); i++) {
                File file = new File(imgpaths.get(i));
                if (file.exists() && file.length() > 0) {
                    LogUtil.e("fadsfdasfas", imgpaths.get(i));
                    mulImgPathMap.put("detail_img[" +i+"]", file);
                }
            }
        }

        // Runs even when no path survives the filter, sending an empty file map.
        requestMultipart("TEST_PIC", params, mulImgPathMap, "", true);

    }
}
