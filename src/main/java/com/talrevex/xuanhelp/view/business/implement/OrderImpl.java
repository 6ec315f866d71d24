/*
 * Order-side server calls. Each method copies its string arguments into the map from
 * Controller.getParams(), using fixed field names, and hands that map to the inherited request
 * method along with an action key, an empty string and true. orderPrdComment is the only method
 * here that also collects image files. It sends them with the text fields through
 * requestMultipart. The class keeps no fields of its own, and every method returns void, so calls
 * need no particular order.
 */
package com.talrevex.xuanhelp.view.business.implement;

import android.content.Context;

import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.view.business.BaseImpl;
import com.talrevex.xuanhelp.view.business.IOrder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderImpl extends BaseImpl implements IOrder {

    /**
     * Both arguments go straight to BaseImpl; this class stores neither.
     */
    public OrderImpl(Context context, IActionListener listener) {
        super(context, listener);
    }

    /**
     * All seven values are sent as strings under keys named after the parameters. cart_id and
     * item_count are not parsed or checked here, so the caller must format them as the server
     * expects.
     */
    @Override
    public void orderCommit(String address_id, String cart_id,
                            String remarks,String presenter,String help_pay,String submit_type,String item_count) {
        HashMap<String, String> params = Controller.getParams();
        params.put("address_id",address_id);
        params.put("cart_id",cart_id);
        params.put("remarks",remarks);
        params.put("presenter", presenter);
        params.put("help_pay",help_pay);
        params.put("submit_type",submit_type);
        params.put("item_count",item_count);
        request("ORDER_COMMIT",params,"",true);
    }

    /**
     * Only order_no is added, so the request carries whatever Controller.getParams() supplies plus
     * this one field.
     */
    @Override
    public void wakePay(String order_no) {
        HashMap<String, String> params = Controller.getParams();
        params.put("order_no",order_no);
        request("WAKE_PAY",params,"",true);
    }

    /**
     * type, search and page are forwarded unchanged; paging is driven entirely by the page string
     * the caller passes.
     */
    @Override
    public void myStoreOrderManager(String type, String search, String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("type",type);
        params.put("search",search);
        params.put("page", page);
        request("STORE_ORDER_MANAGERMENT",params,"",true);
    }

    @Override
    public void myStoreOrderDetail(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",id);
        request("STORE_ORDER_DETAIL",params,"",true);
    }

    /**
     * Both amounts are forwarded as strings with no numeric check, so a blank or malformed price
     * reaches the server as is.
     */
    @Override
    public void getOrderModifyPrice(String order_id, String modify_price, String modify_freight) {
        HashMap<String, String> params = Controller.getParams();
        params.put("order_id",order_id);
        params.put("modify_price",modify_price);
        params.put("modify_freight",modify_freight);
        request("STORE_ORDER_PRICE_MODIY",params,"",true);
    }

    /**
     * Mirrors myStoreOrderManager but without a search field and with the USER_ORDER action key.
     */
    @Override
    public void userOrder(String type, String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("type",type);
        params.put("page", page);
        request("USER_ORDER",params,"",true);
    }

    @Override
    public void userOrderDetail(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",id);
        request("USER_ORDER_DETAIL",params,"",true);
    }

    /**
     * orderComplete, orderDelete and userOrderDetail all send a single id field and differ only in
     * the action key.
     */
    @Override
    public void orderComplete(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",id);
        request("ORDER_COMPELETE",params,"",true);
    }

    @Override
    public void orderDelete(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id",id);
        request("ORDER_DELETE",params,"",true);
    }

    @Override
    public void orderHelpPay(String order_no) {
        HashMap<String, String> params = Controller.getParams();
        params.put("order_no",order_no);
        request("HELP_PAY_ORDER",params,"",true);
    }

    /**
     * Ties a delivery address to an existing order by sending both identifiers together under the
     * GIVIN_GIFT_ADDRESS key.
     */
    @Override
    public void orderGiftGivenAddress(String address_id, String order_no) {
        HashMap<String, String> params = Controller.getParams();
        params.put("address_id",address_id);
        params.put("order_no",order_no);
        request("GIVIN_GIFT_ADDRESS", params, "", true);
    }

    /**
     * The one multipart call in this class: text fields describe the rating, and the list holds
     * local image paths to upload.
     */
    @Override
    public void orderPrdComment(String stars, String content, String order_id, String sku_id,ArrayList<String> list) {
        HashMap<String, String> params = Controller.getParams();
        params.put("stars",stars);
        params.put("content", content);
        params.put("order_id",order_id);
        params.put("sku_id",sku_id);


        // File keys use the list index, so a skipped path leaves a gap. For paths [a, missing, c]
        // the map holds task_img0 and task_img2, not task_img0 and task_img1.
        HashMap<String, File> mulImgPathMap = new HashMap<String, File>();
        if (!ListUtil.isEmpty(list)) {
            LogUtil.e("fsfdasfdsafds", list + "--");
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                // A path that does not exist, or a file of zero length, is dropped without error,
                // so the comment is still sent with fewer images.
                if (file.exists() && file.length() > 0) {
                    mulImgPathMap.put("task_img" + i, file);
                }
            }
        }

        // If no image passes the filter, an empty file map is still passed and the request goes
        // ahead with text fields only.
        requestMultipart("ORDER_PRD_COMMENT", params, mulImgPathMap, "",true);
    }

    /**
     * No fields are added, so only what Controller.getParams() puts in the map is sent.
     */
    @Override
    public void getExpressList() {
        HashMap<String, String> params = Controller.getParams();
        request("GET_EXPRESS_LIST", params, "", true);
    }

    @Override
    public void checkExpressStatues(String order_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("order_id", order_id);
        request("CHECK_EXPRESS_STATUES", params, "", true);
    }

    @Override
    public void myGiftList(String page) {
        HashMap<String, String> params = Controller.getParams();
        params.put("page", page);
        request("MY_GIFT_LIST", params, "", true);
    }

    @Override
    public void checkApplyAfterDetail(String order_detail_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("order_detail_id", order_detail_id);
        request("APPLY_AFTER_DETAIL", params, "", true);
    }

    /**
     * order_detail_id identifies one line of an order, not the whole order, for both the detail
     * lookup above and this request.
     */
    @Override
    public void applyAfter(String order_detail_id, String reason) {
        HashMap<String, String> params = Controller.getParams();
        params.put("order_detail_id", order_detail_id);
        params.put("reason", reason);
        request("APPLY_AFTER", params, "", true);
    }

    /**
     * type, mark and id are passed through unchanged; which values of type the server accepts is
     * not checked here.
     */
    @Override
    public void replyApplyAfter(String type, String mark, String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("type", type);
        params.put("mark", mark);
        params.put("id", id);
        request("APPLY_AFTER_REPLY", params, "", true);
    }

    @Override
    public void remainderSent(String order_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("order_id", order_id);
        request("REMINDER_SENT", params, "", true);
    }

    /**
     * state and reason are sent alongside order_id under the OWNER_CANCEL key; no check is made
     * that reason is non-empty.
     */
    @Override
    public void ownerCancelOrder(String order_id, String state, String reason) {
        HashMap<String, String> params = Controller.getParams();
        params.put("order_id", order_id);
        params.put("state",state);
        params.put("reason", reason);
        request("OWNER_CANCEL", params, "", true);
    }
}
