/*
 * Builds the request parameters for the app's general account actions: login, registration, codes,
 * profile edits, payment, addresses, favourites, search, withdrawal, transfers and complaints.
 * Each method starts from the map returned by Controller.getParams(), adds its own fields, and
 * makes exactly one call to the inherited request, or to requestMultipart when files go with it.
 * The string passed as the first argument is the action key that names the server operation. The
 * class declares no fields, so its methods share no state here and can be called in any order.
 */
package com.talrevex.xuanhelp.view.business.implement;

import android.content.Context;

import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.view.business.BaseImpl;
import com.talrevex.xuanhelp.view.business.ICommon;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every method overrides the ICommon contract and returns void, so callers get nothing back
 * directly from these methods.
 */
public class CommonImpl extends BaseImpl implements ICommon {

    /**
     * Context and listener are only handed to BaseImpl; this class keeps no reference of its own.
     */
    public CommonImpl(Context context, IActionListener listener) {
        super(context, listener);
    }

    @Override
    public void getUserLogin(String userName, String userPsd, String loginType, String code, String devaceType) {
        HashMap<String,String>map=Controller.getParams();
        map.put("number",userName);
        map.put("password",userPsd);
        map.put("login_type",loginType);
        map.put("code",code);
        map.put("os",devaceType);
        // Login and registration are the only calls in this class that pass false as the last
        // request argument; every other call passes true.
        request("USER_LOGIN",map,"",false);
    }

    @Override
    public void getUserLoginThirdPart(String third_type, String openid, String nickname, String sex, String headimg, String unionid,String deviceType) {
        HashMap<String,String>map=Controller.getParams();
        map.put("type",third_type);
        map.put("openid",openid);
        map.put("nickname",nickname);
        map.put("sex",sex);
        map.put("headimg",headimg);
        map.put("unionid",unionid);
        map.put("os",deviceType);
        // The platform user fields are sent as given; null or empty values are not filtered out
        // here.
        request("USER_LOGIN_THIRD_PARD",map,"",true);
    }

    @Override
    public void getUserEnroll(String userMobile, String userPsd, String userCode) {
        HashMap<String,String>map=Controller.getParams();
        map.put("number",userMobile);
        map.put("password",userPsd);
        map.put("code",userCode);
        // Registration sends its phone number under "number", the same key that login and the code
        // requests use.
        request("USER_ENROLL",map,"",false);
    }

    @Override
    public void getCode(String userName) {
        HashMap<String,String>map=Controller.getParams();
        map.put("number",userName);
        request("USER_GET_CODE",map,"",true);
    }

    @Override
    public void getCodeThird(String bundPhone) {
        HashMap<String,String>map=Controller.getParams();
        map.put("number",bundPhone);
        request("USER_GET_CODE_THIRD",map,"",true);
    }

    @Override
    public void getUserUpdatePic(String file_path) {
        // Profile picture upload sends no text fields beyond the base map from
        // Controller.getParams().
        HashMap<String, String > param = Controller.getParams();
        HashMap<String, File> filemap = new HashMap<>();
        // Constructing a File does not touch the disk, so a missing path is not caught here. The
        // single image goes under the array-style key "image[]".
        filemap.put("image[]", new File(file_path));
        requestMultipart("USER_UPDATE_PIC", param, filemap, "", true);
    }

    @Override
    public void saveIMInfo(String msgType, String msgText, File imageFile) {
        HashMap<String, String> param = Controller.getParams();
        // Any msgType other than exactly "text" takes the image branch, and a null msgType throws
        // NullPointerException here. The text branch sends no "type" field, while the image branch
        // sets "type" to "image" and leaves msgText unused.
        if (msgType.equals("text")) {
            param.put("text", msgText);
            request("SAVE_IM_INFO", param, "", true);
        } else {
            param.put("type", "image");
            HashMap<String, File> fileParam = new HashMap<>();
            // imageFile is passed on without an existence or null check, unlike the files in
            // sentComplain.
            fileParam.put("image", imageFile);
            requestMultipart("SAVE_IM_INFO", param, fileParam, "", true);
        }
    }

    @Override
    public void getImFavList() {
        HashMap<String, String> param = Controller.getParams();
        // The type is fixed to "im", so this call only ever asks for the IM favourites list.
        param.put("type", "im");
        request("IM_FAV_LIST", param, "", true);
    }

    @Override
    public void getUserModifyData(String moduleType, String text) {
        HashMap<String, String > param = Controller.getParams();
        // Shares the USER_DODIFY_DATA action key with getUserModifyDataCity. This variant sends a
        // type and text pair, while the city variant sends province, city and area with no "type"
        // key.
        param.put("type", moduleType);
        param.put("text",text);
        request("USER_DODIFY_DATA", param, "", true);
    }

    @Override
    public void getUserModifyDataCity(String province, String city, String area) {
        HashMap<String, String > param = Controller.getParams();
        param.put("province",province);
        param.put("city",city);
        param.put("area",area);
        request("USER_DODIFY_DATA", param, "", true);
    }

    @Override
    public void getPayWay(String fee, String payChannel, String payType,
                          String about_id,String pwd) {
        HashMap<String, String > param = Controller.getParams();
        param.put("amount",fee);
        param.put("channel",payChannel);
        param.put("type",payType);
        param.put("relevant_id",about_id);
        param.put("paypwd",pwd);
        request("PAY_WAY_GET", param, "", true);
    }

    @Override
    public void getPayWayWechat(String fee, String payChannel, String payType, String about_id,String pwd) {
        HashMap<String, String > param = Controller.getParams();
        param.put("amount",fee);
        param.put("channel",payChannel);
        param.put("type",payType);
        param.put("relevant_id",about_id);
        param.put("paypwd",pwd);
        request("PAY_WAY_GET_WECHAT", param, "", true);
    }


    @Override
    public void getVersionUpdate(String deviceType, String version) {
        HashMap<String, String > param = Controller.getParams();
        param.put("device",deviceType);
        param.put("version",version);
        request("VERSION_UPDATE", param, "", true);
    }

    @Override
    public void getMyAccountLeft() {
        HashMap<String, String > param = Controller.getParams();
        // Sends only the base parameters, with no fields of its own; the same holds for the
        // address list, withdraw page, gift list, pull-data and agreement calls.
        request("MY_ACCOUNT_LEFT", param, "", true);
    }

    @Override
    public void getMainPageData(String serviceType) {
        HashMap<String, String > param = Controller.getParams();
        // The serviceType argument is sent under the "page" key.
        param.put("page",serviceType);
        request("MAIN_PAGE_DATA", param, "", true);
    }

    @Override
    public void getBundPhone(String username, String userPsd, String userCode) {
        HashMap<String, String > param = Controller.getParams();
        param.put("number",username);
        param.put("password",userPsd);
        param.put("code",userCode);
        request("BUND_PHONE",param,"",true);
    }

    @Override
    public void getAlertMsg(String page) {
        HashMap<String, String > param = Controller.getParams();
        param.put("page",page);
        request("ALERT_MSG",param,"",true);
    }

    @Override
    public void getAdressRegion(String regoinId) {
        HashMap<String, String > param = Controller.getParams();
        // The region id goes under "id"; the method adds no other key.
        param.put("id",regoinId);
        request("ADDRESS_REGION",param,"",true);
    }

    @Override
    public void getAddressAdOrModify(String addressId, String addressDefault, String addressName,
                                     String phoneNumber, String addressProvince, String addressCity, String addressArea, String address) {
        HashMap<String, String > param = Controller.getParams();
        param.put("address_id",addressId);
        param.put("is_default",addressDefault);
        param.put("name",addressName);
        param.put("phone",phoneNumber);
        param.put("province",addressProvince);
        param.put("city",addressCity);
        param.put("area",addressArea);
        param.put("address",address);
        request("ADDRESS_NEW_MODIFY",param,"",true);
    }

    @Override
    public void getAddressList() {
        HashMap<String, String > param = Controller.getParams();
        request("ADDRESS_LIST",param,"",true);
    }

    @Override
    public void getAddressDelete(String addressId) {
        HashMap<String, String > param = Controller.getParams();
        param.put("address_id",addressId);
        request("ADDRESS_DELETE",param,"",true);
    }

    @Override
    public void setDefaultAddress(String addressId) {
        HashMap<String, String > param = Controller.getParams();
        // Uses the same "address_id" key as getAddressDelete; only the action key decides between
        // delete and set-default.
        param.put("address_id",addressId);
        request("ADDRESS_DEFAULT",param,"",true);
    }

    @Override
    public void favListByType(String page, String type) {
        HashMap<String, String > param = Controller.getParams();
        // Page and type are passed as strings without range checks, and the same goes for
        // getSearch's page.
        param.put("page",page);
        param.put("type",type);
        request("FAV_LIST_BY_TYPE",param,"",true);
    }

    @Override
    public void isFav(String type, String id) {
        HashMap<String, String > param = Controller.getParams();
        param.put("type", type);
        param.put("id",id);
        request("IS_FAV",param,"",true);
    }

    @Override
    public void getSearch(String searType, String keyWord, String keyWordPage) {
        HashMap<String, String > param = Controller.getParams();
        param.put("type",searType);
        param.put("word",keyWord);
        param.put("page",keyWordPage);
        request("SEARCH",param,"",true);
    }

    @Override
    public void feedBackInfo(String feedText) {
        HashMap<String, String > param = Controller.getParams();
        param.put("content",feedText);
        request("FEED_BACK_INFO",param,"",true);
    }

    @Override
    public void setWithDrawAccount(String bank_name, String bank_code, String bank_address, String
            ali_pay, String an_count, String type) {
        HashMap<String, String > param = Controller.getParams();
        param.put("bank_account",bank_name);
        param.put("bank_name",bank_code);
        param.put("bank_address",bank_address);
        param.put("alipay_account",ali_pay);
        param.put("alipay_name",an_count);
        param.put("choice",type);
        request("SETTING_ACCOUNT",param,"",true);
    }

    @Override
    public void openWithDrawPage() {
        HashMap<String, String > param = Controller.getParams();
        request("OPEN_WITH_DRAW_PAGE",param,"",true);
    }

    @Override
    public void getWishDrawMoneyList() {
        HashMap<String, String > param = Controller.getParams();
        request("WITH_DRAW_LIST_RECOURD",param,"",true);
    }

    @Override
    public void withDrawMoney(String withDrawNum, String withDrawPsd) {
        HashMap<String, String > param = Controller.getParams();
        // The amount is sent as the raw string, and the second argument goes under the "type" key.
        param.put("amount",withDrawNum);
        param.put("type",withDrawPsd);
        request("WITH_DRAW_MONEY",param,"",true);
    }

    @Override
    public void getGiftList() {
        HashMap<String, String > param = Controller.getParams();
        request("MY_GIFT_LIST",param,"",true);
    }

    @Override
    public void getAllComment(String page, String comText, String itemId) {
        HashMap<String, String > param = Controller.getParams();
        param.put("page",page);
        // The comText argument is sent under "status", and itemId under "item_id".
        param.put("status",comText);
        param.put("item_id",itemId);
        request("ALL_COMMENT",param,"",true);
    }

    @Override
    public void getAuthentication(String car_owner_name, String car_owner_id_card) {
        HashMap<String, String > param = Controller.getParams();
        param.put("realname",car_owner_name);
        param.put("idcard",car_owner_id_card);
        request("AUTHENTICATION",param,"",true);
    }

    @Override
    public void getAuthenticationSucc(String name, String id) {
        HashMap<String, String > param = Controller.getParams();
        param.put("realname",name);
        param.put("idcard",id);
        request("AUTHENTICATION_SUCC",param,"",true);
    }

    @Override
    public void sentTransforaccount(String receverId, String author, String trans_word) {
        HashMap<String, String > param = Controller.getParams();
        param.put("recipient_uid",receverId);
        param.put("amount",author);
        param.put("message",trans_word);
        request("TRANSFOR_ACCOUNT_SENT",param,"",true);
    }

    @Override
    public void checkTranskforaccount(String orderId) {
        HashMap<String, String > param = Controller.getParams();
        // Check and receive both send only "order_no", so the same order id works for both calls.
        param.put("order_no",orderId);
        request("TRANSFOR_ACCOUNT_CHECK",param,"",true);
    }

    @Override
    public void receiveMoneyTransforAccount(String orderId) {
        HashMap<String, String > param = Controller.getParams();
        param.put("order_no",orderId);
        request("TRANSFOR_ACCOUNT_RECEIVE",param,"",true);
    }

    @Override
    public void changeAccountPullData() {
        HashMap<String, String > param = Controller.getParams();
        request("PULL_DATA",param,"",true);
    }

    @Override
    public void modifyPsd(String oldPsd, String newPsd) {
        HashMap<String, String > param = Controller.getParams();
        // The old password goes under "oldpassword" and the new one under "password".
        param.put("oldpassword",oldPsd);
        param.put("password",newPsd);
        request("MOFIDY_PSD",param,"",true);
    }

    @Override
    public void userAgreement() {
        HashMap<String, String > param = Controller.getParams();
        request("AGREE_MEENT",param,"",true);
    }

    @Override
    public void appUpdateVersion(String type, String version) {
        HashMap<String, String > param = Controller.getParams();
        // Unlike getVersionUpdate, which uses a "device" key, this call sends the type under
        // "type".
        param.put("type",type);
        param.put("version",version);
        request("UPDATE_VERSION",param,"",true);
    }

    @Override
    public void sentComplain(String content, String module, String aboutId, ArrayList<String> imagePath) {
        HashMap<String,String> map=Controller.getParams();
        map.put("content",content);
        map.put("module",module);
        map.put("about_id",aboutId);
        HashMap<String,File> fileMap=new HashMap<>();
        // The loop runs only when ListUtil.isEmpty reports the list as non-empty. Otherwise the
        // request still goes out, with an empty file map.
        if(!ListUtil.isEmpty(imagePath)){
            for(int i=0;i<imagePath.size();i++){
                final File imgFile = new File(imagePath.get(i));
                // Paths that do not exist or point to a zero-length file are skipped. Keys keep
                // the list index, so skipped files leave gaps: for paths [a, missing, c], the keys
                // sent are task_img0 and task_img2.
                if (imgFile.exists() && imgFile.length() > 0) {
                    fileMap.put("task_img" + i, imgFile);
                }
            }
        }
        requestMultipart("COMPLAIGN_ALL",map,fileMap,"",true);
    }

}
