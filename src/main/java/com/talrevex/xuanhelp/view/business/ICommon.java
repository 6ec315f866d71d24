/*
 * Declares the app's general requests: login and registration, codes, user data, payment,
 * addresses, favourites, search, withdrawal, transfers, comments and complaints. Every method
 * returns void, so any outcome reaches the caller by some other route than a return value.
 * Arguments are strings with two exceptions: saveIMInfo takes a File and sentComplain takes a list
 * of strings.
 */
package com.talrevex.xuanhelp.view.business;

import java.io.File;
import java.util.ArrayList;

public interface ICommon {
    void getUserLogin(String userName, String userPsd, String loginType, String code, String devaceType);
    void getUserLoginThirdPart(String third_type, String openid, String nickname, String sex, String headimg, String unionid,String deviceType);
    void getUserEnroll(String userMobile, String userPsd, String userCode);
    void getCode(String userName);
    void getCodeThird(String bundPhone);
    void getUserUpdatePic(String file_path);
    /**
     * Takes the image as a File, while getUserUpdatePic takes a path string.
     */
    void saveIMInfo(String msgType, String msgText, File imageFile);
    void getImFavList();
    void getUserModifyData(String moduleType, String text);
    void getUserModifyDataCity(String province, String city, String area);
    /**
     * getPayWay and getPayWayWechat take the same five strings in the same order.
     */
    void getPayWay(String fee, String payChannel, String payType, String about_id,String pwd);
    void getPayWayWechat(String fee, String payChannel, String payType, String about_id,String pwd);
    void getVersionUpdate(String deviceType, String version);
    void getMyAccountLeft();
    void getMainPageData(String serviceType);
    void getBundPhone(String username, String userPsd, String userCode);
    void getAlertMsg(String page);
    void getAdressRegion(String regoinId);
    /**
     * Eight strings in a fixed order, addressId first and address last; only position tells them
     * apart.
     */
    void getAddressAdOrModify(String addressId, String addressDefault, String addressName, String phoneNumber, String addressProvince, String addressCity, String addressArea, String address);
    void getAddressList();
    void getAddressDelete(String addressId);
    void setDefaultAddress(String addressId);
    void favListByType(String page, String type);
    void isFav(String type, String id);
    void getSearch(String searType, String keyWord, String keyWordPage);
    void feedBackInfo(String feedText);
    void setWithDrawAccount(String bank_name, String bank_code, String bank_address, String ali_pay, String an_count, String type);
    void openWithDrawPage();
    void getWishDrawMoneyList();
    void withDrawMoney(String withDrawNum, String withDrawPsd);
    void getGiftList();
    void getAllComment(String page, String comText, String itemId);
    void getAuthentication(String car_owner_name, String car_owner_id_card);
    void getAuthenticationSucc(String name, String id);
    void sentTransforaccount(String receverId, String author, String trans_word);
    void checkTranskforaccount(String orderId);
    void receiveMoneyTransforAccount(String orderId);
    void changeAccountPullData();
    void modifyPsd(String oldPsd, String newPsd);
    void userAgreement();
    void appUpdateVersion(String type, String version);
    /**
     * The one method in this interface that takes a list, imagePath, alongside its strings.
     */
    void sentComplain(String content, String module, String aboutId, ArrayList<String> imagePath);
}
