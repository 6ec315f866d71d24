/*
 * Maps action keys to request settings declared on this class's public static String constants
 * through the KRequestConfig annotation: a relative path, a method code, a numeric index and the
 * result class a response is parsed into. Callers get the single instance from getInstance and
 * pass a constant such as USER_LOGIN. Each lookup scans the public fields by reflection, finds the
 * one whose value equals the key and reads its annotation. getUrl then puts the prefix from
 * KConfig.INSTANCE in front of the path. An unknown key prints a stack trace and yields null or -1
 * rather than throwing. Adding an endpoint means adding one more annotated public static final
 * String.
 */
package com.talrevex.xuanhelp.connection;

import com.talrevex.xuanhelp.connection.annotation.KRequestConfig;
import com.talrevex.xuanhelp.environment.KConfig;
import com.talrevex.xuanhelp.exception.WException;
import com.talrevex.xuanhelp.model.AddressDataResult;
import com.talrevex.xuanhelp.model.AddressResult;
import com.talrevex.xuanhelp.model.AllCommentResult;
import com.talrevex.xuanhelp.model.AuthResult;
import com.talrevex.xuanhelp.model.BlackResult;
import com.talrevex.xuanhelp.model.CheckApplyAfterResult;
import com.talrevex.xuanhelp.model.CircleLatestResult;
import com.talrevex.xuanhelp.model.CommontIDResult;
import com.talrevex.xuanhelp.model.ExpressDetailResult;
import com.talrevex.xuanhelp.model.ExpressListResult;
import com.talrevex.xuanhelp.model.GiftGivenResult;
import com.talrevex.xuanhelp.model.GroupKickResult;
import com.talrevex.xuanhelp.model.HelpPayResult;
import com.talrevex.xuanhelp.model.IMFriendApplyListResult2;
import com.talrevex.xuanhelp.model.PayCodeResult;
import com.talrevex.xuanhelp.model.RegionResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.campaign.CampaignDetailResult;
import com.talrevex.xuanhelp.model.campaign.CampaignListResult;
import com.talrevex.xuanhelp.model.campaign.CampaignMemberResult;
import com.talrevex.xuanhelp.model.campaign.CampaignModifyResult;
import com.talrevex.xuanhelp.model.campaign.CampaignSentResult;
import com.talrevex.xuanhelp.model.certify.CertifyDetailResult;
import com.talrevex.xuanhelp.model.certify.MyCertifyResult;
import com.talrevex.xuanhelp.model.certify.ShopPaymentPayResult;
import com.talrevex.xuanhelp.model.circle.CircleAllResult;
import com.talrevex.xuanhelp.model.circle.CircleCountResult;
import com.talrevex.xuanhelp.model.circle.CircleDetailResult;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.CampaignMySentResult;
import com.talrevex.xuanhelp.model.common.IMFriendApplyListResult;
import com.talrevex.xuanhelp.model.common.MainPageResult;
import com.talrevex.xuanhelp.model.common.MsgAlertResult;
import com.talrevex.xuanhelp.model.common.MyFavResult;
import com.talrevex.xuanhelp.model.common.MyMoneyLeftResult;
import com.talrevex.xuanhelp.model.common.PersonNearByResult;
import com.talrevex.xuanhelp.model.common.TransforAccountResult;
import com.talrevex.xuanhelp.model.common.UserLoginResult;
import com.talrevex.xuanhelp.model.common.VersionResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.model.common.WishDrawResult;
import com.talrevex.xuanhelp.model.common.WithDrawListResult;
import com.talrevex.xuanhelp.model.common.entity.UserPicUpdateResult;
import com.talrevex.xuanhelp.model.im.FriendDetailResult;
import com.talrevex.xuanhelp.model.im.GroupCreateResult;
import com.talrevex.xuanhelp.model.im.GroupDetailResult;
import com.talrevex.xuanhelp.model.im.GroupModifyDetailResult;
import com.talrevex.xuanhelp.model.im.GroupResult;
import com.talrevex.xuanhelp.model.im.IMFriendApplyResult;
import com.talrevex.xuanhelp.model.im.SearchResult;
import com.talrevex.xuanhelp.model.money.RedPackageUseDetailResult;
import com.talrevex.xuanhelp.model.money.RedpackageDetail;
import com.talrevex.xuanhelp.model.money.RedpackageResult;
import com.talrevex.xuanhelp.model.order.MyOrderResult;
import com.talrevex.xuanhelp.model.order.OrderCommitResult;
import com.talrevex.xuanhelp.model.order.OrderStoreDetailResult;
import com.talrevex.xuanhelp.model.order.OrderStoreLIstResult;
import com.talrevex.xuanhelp.model.shop.CartListResult;
import com.talrevex.xuanhelp.model.shop.CatogaryListResult;
import com.talrevex.xuanhelp.model.shop.PrdDetailResult;
import com.talrevex.xuanhelp.model.shop.ShopStoreDetailResult;
import com.talrevex.xuanhelp.model.shop.ShoppingBatchResult;
import com.talrevex.xuanhelp.model.shop.ShoppingCartNumData;
import com.talrevex.xuanhelp.model.shop.ShoppingCategaryResult;
import com.talrevex.xuanhelp.model.shop.ShoppingCreateResult;
import com.talrevex.xuanhelp.model.shop.ShoppingMainResult;
import com.talrevex.xuanhelp.model.shop.ShoppingMainpageResult;
import com.talrevex.xuanhelp.model.shop.ShoppingManagerResult;
import com.talrevex.xuanhelp.model.shop.ShoppingOrderConfirmResult;
import com.talrevex.xuanhelp.model.shop.ShoppingPrdDetailModifyResult;
import com.talrevex.xuanhelp.model.shop.ShoppingSortListResult;
import com.talrevex.xuanhelp.model.shop.ShoppingSortResult;
import com.talrevex.xuanhelp.model.shop.entity.CartNumData;
import com.talrevex.xuanhelp.model.task.MyTaskSentResult;
import com.talrevex.xuanhelp.model.task.TaskCommentResult;
import com.talrevex.xuanhelp.model.task.TaskDetailResult;
import com.talrevex.xuanhelp.model.task.TaskListResult;
import com.talrevex.xuanhelp.model.task.TaskSentDetailResult;
import com.talrevex.xuanhelp.model.vote.MyVoteResult;
import com.talrevex.xuanhelp.model.vote.VoteDetailResult;
import com.talrevex.xuanhelp.model.vote.VoteMainPageResult;
import com.talrevex.xuanhelp.model.vote.VoteMemberDetailResult;
import com.talrevex.xuanhelp.model.vote.VoteMemberDetailResult2;
import com.talrevex.xuanhelp.model.vote.entity.VoteMemberListResult;
import com.talrevex.xuanhelp.model.wish.LoverTakeMoneyOutDetailResult;
import com.talrevex.xuanhelp.model.wish.WishBrokenResult;
import com.talrevex.xuanhelp.model.wish.WishMoneyResult;
import com.talrevex.xuanhelp.model.wish.WishWalletResult;
import com.talrevex.xuanhelp.model.wish.entity.WishDetailResult;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingStoreListResult;

import java.lang.reflect.Field;

/**
 * 用于动态获取action对应的请求地址和解析参数<br/>
 * 注：当新增action时，在这里提供方法对外使用<br/>
 */
public class WAction implements IAction {

    /**
     * Holds the one shared instance. It stays null until the first getInstance call, and later
     * calls hand back this same reference.
     */
    private static WAction instance;
    private static final String URL = "http://apitest.example:80";
    /**
     * Method codes stored in each entry's method attribute. getMethod returns 0 or 1 for a
     * configured action and -1 for an unknown one, so callers compare against these two numbers.
     */
    private static final int GET = 0;// GET
    private static final int POST = 1;// POST

    /**
     * Private, so instances come only from getInstance. The lookups read static fields, so every
     * instance would give the same answers in any case.
     */
    private WAction() {
    }

    /**
     * 单例模式
     *
     * @return
     */
    public static WAction getInstance() {
        // Created on first use; afterwards the stored reference is returned without building a new
        // object.
        if (instance == null) {
            instance = new WAction();
        }
        return instance;
    }

    /**
     * 获取对应的Action对象
     *
     * @param index
     * @return
     */
    @Override
    public String getAction(int index) {
        // Starts as the empty string, which is what the caller receives when no annotated field
        // carries the requested index.
        String ret = "";
        // getFields yields the public fields, including the annotated constants below. It is
        // re-read on every call rather than cached, so a newly added constant is found without
        // updating any registry.
        for (Field f : getClass().getFields()) {
            KRequestConfig cfg = f.getAnnotation(KRequestConfig.class);
            // Public fields without KRequestConfig are skipped, so only annotated constants take
            // part in the search.
            if (null == cfg) {
                continue;
            }

            // The loop does not stop at the first hit, so a later match overwrites an earlier one.
            // Every entry in this class uses index 1001, so getAction(1001) returns whichever
            // matching constant getFields lists last, and the order of getFields is unspecified;
            // any other index, such as 1002, returns "".
            if (cfg.index() == index) {
                try {
                    // Passing null as the target works because the annotated fields are static.
                    // The value read is the action string itself, for example "USER_LOGIN".
                    ret = (String) f.get(null);
                } catch (IllegalAccessException e) {
                    // A failed read is only printed. ret keeps whatever an earlier match stored,
                    // or "" if there was none, and the scan continues.
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    /**
     * 获取Url地址
     *
     * @return
     */
    @Override
    public String getUrl(String action) {
        // Stays null when the action is unknown, and that null is what the caller gets back.
        String result = null;
        // The match compares the action string against field values, not field names; see
        // getAnnotation.
        KRequestConfig cfg = getAnnotation(action);

        if (null != cfg) {
            // Joins the prefix and the entry's path with no separator in between. The paths here
            // have no leading slash, so any slash has to come at the end of the prefix. For
            // USER_LOGIN the result is the prefix followed directly by "login/logining.html".
            result = KConfig.INSTANCE.getUrlPrefix() + cfg.url();
        } else {
            try {
                // Thrown and caught in the same block, so its only effect is a printed stack
                // trace. The method still returns normally with null, and a caller must check for
                // that before building a request.
                throw new WException("url cannot be null, please configure in WAction first!");
            } catch (WException e) {
                // 当无法正常获取到url时，则提示，此时也不会返回结果
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 获取index
     *
     * @param action
     * @return
     */
    @Override
    public int getIndex(String action) {
        // -1 marks an unknown action. Every entry below carries index 1001, so a real result is
        // never negative.
        int result = -1;
        KRequestConfig cfg = getAnnotation(action);

        if (null != cfg) {
            // This is the same value getAction searches by. All entries share 1001, so it does not
            // tell one entry from another.
            result = cfg.index();
        } else {
            try {
                // As in getUrl, the exception never leaves the method, and the caller sees -1.
                throw new WException("index cannot be null, please configure in WAction first!");
            } catch (WException e) {
                // 当无法正常获取到index时，则提示，此时也不会返回结果
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 获取请求类型
     *
     * @param action
     * @return
     */
    @Override
    public int getMethod(String action) {
        // -1 matches neither GET nor POST, so a caller that branches on those two codes takes
        // neither branch for an unknown action.
        int result = -1;
        KRequestConfig cfg = getAnnotation(action);

        if (null != cfg) {
            // Yields 0 for GET or 1 for POST. For example, AUTHENTICATION gives 1 and
            // AUTHENTICATION_SUCC gives 0, although both use the same path.
            result = cfg.method();
        } else {
            try {
                // Printed only; the -1 result is still returned.
                throw new WException("method cannot be null, please configure in WAction first!");
            } catch (WException e) {
                // 当无法正常获取到method时，则提示，此时也不会返回结果
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 获取Result类型
     *
     * @param action
     * @return
     */
    @Override
    public Class<? extends Result> getResultType(String action) {
        // null tells the caller that no parser type is known for this action.
        Class<? extends Result> result = null;
        KRequestConfig cfg = getAnnotation(action);

        if (null != cfg) {
            // This is the class the response is parsed into. Many entries name the base Result,
            // and for those only what Result itself declares is available to the caller.
            result = cfg.clazz();
        } else {
            try {
                // Printed only. The null result is returned, so a caller that uses it to
                // instantiate or parse needs a null check first.
                throw new WException("clazz cannot be null," +
                        "please configure in WAction first!");
            } catch (WException e) {
                // 当无法正常获取到clazz时，则提示，此时也不会返回结果
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 通过某个字段获取对应的配置属性
     *
     * @param fieldName
     * @return
     */
    private KRequestConfig getAnnotation(String fieldName) {
        // Reflection runs on every lookup. getUrl, getIndex, getMethod and getResultType each call
        // this once, so resolving all four settings of one action scans the field array four
        // times.
        Field[] fields = getClass().getFields();
        // Returns at the first field whose value matches. If two constants held the same string,
        // only the one getFields lists first could be reached.
        for (Field f : fields) {
            try {
                // For a static field, Field.get ignores its argument, so passing the name simply
                // reads the constant's value, and the match is on that value.
                // RED_PACKAGE_SENT_SINGLE holds "RED_PACKAEG_SENT_SINGLE", so a caller must pass
                // the constant itself, not a string spelled like the field name. A null fieldName
                // throws NullPointerException here, and the catches below do not handle it.
                if (fieldName.equals(f.get(f.getName()))) {
                    // May still be null if the matching public field has no KRequestConfig. Every
                    // caller treats that case the same as finding no match at all.
                    return f.getAnnotation(KRequestConfig.class);
                }
            } catch (IllegalArgumentException e) {
                // A field that cannot be read is reported and skipped, and the scan moves on to
                // the next field.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Reached when no public field holds the value. Each caller turns this into its own
        // not-found result: null for getUrl and getResultType, -1 for getIndex and getMethod.
        return null;
    }

    /**
     * 合并生成URL路径
     *
     * @param url
     * @param port
     * @param action
     * @return 如：http://192.168.1.1:80/aaa/bbb
     */
    public static String joinUrl(String url, int port, String action) {
        return url + ":" + port + action;
    }

    /**
     * 合并生成URL路径
     *
     * @param url
     * @param action
     * @return 如：http://192.168.1.1:80/aaa/bbb
     */
    public static String joinUrl(String url, String action) {
        return joinUrl(url, 80, action);
    }


    /**
     * Shares its path with AUTHENTICATION_SUCC below. This entry sends POST and parses into the
     * base Result, the other sends GET and parses into AuthResult. Lookup is by action string, so
     * both settings exist for one endpoint.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "user/authentication.html")
    public static final String AUTHENTICATION = "AUTHENTICATION";

    /**
     * The GET variant of the same path. Passing this constant instead of AUTHENTICATION changes
     * both how the request is sent and what the reply is decoded into.
     */
    @KRequestConfig(clazz = AuthResult.class, index = 1001, method = GET,
            url = "user/authentication.html")
    public static final String AUTHENTICATION_SUCC = "AUTHENTICATION_SUCC";
    /**
     * *==============================================================================================<br/>
     * *<br/>
     * * 用户模块相关ID<br/>
     * *<br/>
     * *===============================================================================================<br/>
     */

    @KRequestConfig(clazz = UserLoginResult.class, index = 1001, method = GET,
            url = "user/pulldata.html")
    public static final String PULL_DATA = "PULL_DATA";

    /**
     * Paths are appended exactly as written. This one has no ".html" suffix while many others do,
     * so any suffix must appear in url itself.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "user/complain")
    public static final String COMPLAIGN_ALL = "COMPLAIGN_ALL";

    /**
     * Like most entries, this one posts and decodes only into the base Result. A caller needing
     * more data from the reply would have to name a richer result class here.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "tools/agreement")
    public static final String AGREE_MEENT = "AGREE_MEENT";

    /**
     * * 用户注册
     */
    @KRequestConfig(clazz = UserLoginResult.class, index = 1001, method = POST,
            url = "login/reg")
    public static final String USER_ENROLL = "USER_ENROLL";

    /**
     * * 用户登陆
     */
    @KRequestConfig(clazz = UserLoginResult.class, index = 1001, method = POST,
            url = "login/logining.html")
    public static final String USER_LOGIN = "USER_LOGIN";

    /**
     * * 用户第三方登陆
     */
    @KRequestConfig(clazz = UserLoginResult.class, index = 1001, method = POST,
            url = "login/loginForthird.html")
    public static final String USER_LOGIN_THIRD_PARD = "USER_LOGIN_THIRD_PARD";


    /**
     * * 更新版本
     */
    @KRequestConfig(clazz = VersionResult.class, index = 1001, method = POST,
            url = "app/getVersion.html")
    public static final String VERSION_UPDATE = "VERSION_UPDATE";

    /**
     * * 更新版本
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = GET,
            url = "file/appUpdate")
    public static final String UPDATE_VERSION = "UPDATE_VERSION";


    /**
     * * 立即购买
     */
    @KRequestConfig(clazz = ShoppingOrderConfirmResult.class, index = 1001, method = POST,
            url = "cart/buyNow")
    public static final String CART_PURCHACE_NOW = "CART_PURCHACE_NOW";

    /**
     * * 加入购物车
     */
    @KRequestConfig(clazz = CartNumData.class, index = 1001, method = POST,
            url = "cart/addCart")
    public static final String PRD_ADD_CART = "PRD_ADD_CART";

    /**
     * Decodes into MsgAlertResult. getResultType returns that class for ALERT_MSG, and only the
     * class named here decides how the reply is parsed.
     */
    @KRequestConfig(clazz = MsgAlertResult.class, index = 1001, method = POST,
            url = "app/notice.html")
    public static final String ALERT_MSG = "ALERT_MSG";

    /**
     * ShoppingCategaryResult is named by this entry, PLATFORM_TYPE and SHOPPING_CATOGARY_CERTIFY,
     * so one parser serves three different paths.
     */
    @KRequestConfig(clazz = ShoppingCategaryResult.class, index = 1001, method = POST,
            url = "store/getCategory")
    public static final String SHOPPING_CATOGARY = "SHOPPING_CATOGARY";


    /**
     * The capital "P" in "Platform/category" is kept as written, because getUrl copies the path
     * without changing case.
     */
    @KRequestConfig(clazz = ShoppingCategaryResult.class, index = 1001, method = POST,
            url = "Platform/category")
    public static final String PLATFORM_TYPE = "PLATFORM_TYPE";

    /**
     * Lowercase "platform" here, while neighbouring entries use "Platform". Each path is sent
     * exactly as spelled.
     */
    @KRequestConfig(clazz = ShoppingMainpageResult.class, index = 1001, method = POST,
            url = "platform/platformIndex")
    public static final String SHOPPING_MAIN_PAGE = "SHOPPING_MAIN_PAGE";


    /**
     * The result class is per entry, so this list endpoint and USER_ORDER_DETAIL below decode into
     * different types even though both sit under "order/".
     */
    @KRequestConfig(clazz = MyOrderResult.class, index = 1001, method = POST,
            url = "order/userOrderManage")
    public static final String USER_ORDER = "USER_ORDER";

    /**
     * OrderStoreDetailResult is also named by ORDER_COMPELETE, ORDER_SENT and STORE_ORDER_DETAIL.
     * A change to that class affects all four replies.
     */
    @KRequestConfig(clazz = OrderStoreDetailResult.class, index = 1001, method = POST,
            url = "order/userOrderDetail")
    public static final String USER_ORDER_DETAIL = "USER_ORDER_DETAIL";

    /**
     * A POST entry decoded into MyFavResult. The same "user/" family also holds IS_FAV and
     * IM_FAV_LIST, which decode only into Result.
     */
    @KRequestConfig(clazz = MyFavResult.class, index = 1001, method = POST,
            url = "user/collectList")
    public static final String FAV_LIST_BY_TYPE = "FAV_LIST_BY_TYPE";

    /**
     * * 退回保证金
     * *
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/backBond")
    public static final String SHOP_ENSURENCE_REFUND = "SHOP_ENSURENCE_REFUND";

    /**
     * * 保证金
     * *
     */
    @KRequestConfig(clazz = ShopPaymentPayResult.class, index = 1001, method = POST,
            url = "store/depositPay")
    public static final String SHOP_ENSURENCE_PAYMENT = "SHOP_ENSURENCE_PAYMENT";

    /**
     * AllCommentResult is shared with PRD_ALL_COMMENT_LIST, so store and product comment lists are
     * parsed the same way.
     */
    @KRequestConfig(clazz = AllCommentResult.class, index = 1001, method = POST,
            url = "store/commentsManage")
    public static final String STORE_COMMENTS_MANAGERMENT = "STORE_COMMENTS_MANAGERMENT";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/replyComment")
    public static final String STORE_REPLY_COMMENTS = "STORE_REPLY_COMMENTS";


    /**
     * Decodes into OrderCommitResult. ORDER_COMMIT is the only entry here that names that class.
     */
    @KRequestConfig(clazz = OrderCommitResult.class, index = 1001, method = POST,
            url = "order/createOrder")
    public static final String ORDER_COMMIT = "ORDER_COMMIT";

    /**
     * * 订单删除
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "order/deleteOrder")
    public static final String ORDER_DELETE = "ORDER_DELETE";

    /**
     * * 确认收货
     */
    @KRequestConfig(clazz = OrderStoreDetailResult.class, index = 1001, method = POST,
            url = "order/confirmReceipt")
    public static final String ORDER_COMPELETE = "ORDER_COMPELETE";

    /**
     * * 评价
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "order/goComment")
    public static final String ORDER_PRD_COMMENT = "ORDER_PRD_COMMENT";

    /**
     * * 创建发货
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "order/createDelivery")
    public static final String ORDER_SENT_COMMITE = "ORDER_SENT_COMMITE";

    /**
     * * 物流信息
     */
    @KRequestConfig(clazz = OrderStoreDetailResult.class, index = 1001, method = POST,
            url = "order/delivery")
    public static final String ORDER_SENT = "ORDER_SENT";

    /**
     * Paired with APPLY_AFTER and APPLY_AFTER_DETAIL below. Only the detail entry names a specific
     * result class; the other two read just the base Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "order/replyAfter")
    public static final String APPLY_AFTER_REPLY = "APPLY_AFTER_REPLY";


    /**
     * Decodes into CheckApplyAfterResult, the one after-sale entry whose reply is parsed beyond
     * the base type.
     */
    @KRequestConfig(clazz = CheckApplyAfterResult.class, index = 1001, method = POST,
            url = "order/checkAfter")
    public static final String APPLY_AFTER_DETAIL = "APPLY_AFTER_DETAIL";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "order/applyAfter")
    public static final String APPLY_AFTER = "APPLY_AFTER";

    /**
     * * 取消订单
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "order/cancelOrder")
    public static final String OWNER_CANCEL = "OWNER_CANCEL";


    /**
     * Posts to "order/presenter" and reads only the base Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "order/presenter")
    public static final String GIVIN_GIFT_ADDRESS = "GIVIN_GIFT_ADDRESS";

    /**
     * * 立即付款
     */
    @KRequestConfig(clazz = TaskSentDetailResult.class, index = 1001, method = POST,
            url = "order/initiateShop")
    public static final String WAKE_PAY = "WAKE_PAY";

    /**
     * ORDER_CLOSE, REMINDER_SENT and STORE_ORDER_PRICE_MODIY all post and decode into the base
     * Result, so their replies differ only in the fields that Result carries.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "order/closeOrder")
    public static final String ORDER_CLOSE = "ORDER_CLOSE";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "order/remindDeliver")
    public static final String REMINDER_SENT = "REMINDER_SENT";

    /**
     * The value matches the field name exactly, so getAnnotation finds it whether the caller
     * passes the constant or an equal string.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "order/editPrice")
    public static final String STORE_ORDER_PRICE_MODIY = "STORE_ORDER_PRICE_MODIY";


    /**
     * Decodes into WithDrawListResult.
     */
    @KRequestConfig(clazz = WithDrawListResult.class, index = 1001, method = POST,
            url = "wallet/getWithdrawal")
    public static final String WITH_DRAW_LIST_RECOURD = "WITH_DRAW_LIST_RECOURD";

    /**
     * Shares "transferaccounts/collect.html" with TRANSFOR_ACCOUNT_CHECK. This entry sends POST
     * and reads Result, while the check entry sends GET and reads TransforAccountResult.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "transferaccounts/collect.html")
    public static final String TRANSFOR_ACCOUNT_RECEIVE = "TRANSFOR_ACCOUNT_RECEIVE";

    /**
     * The GET side of the shared collect path. getMethod returns 0 here and 1 for
     * TRANSFOR_ACCOUNT_RECEIVE.
     */
    @KRequestConfig(clazz = TransforAccountResult.class, index = 1001, method = GET,
            url = "transferaccounts/collect.html")
    public static final String TRANSFOR_ACCOUNT_CHECK = "TRANSFOR_ACCOUNT_CHECK";

    /**
     * TaskSentDetailResult is reused by WAKE_PAY, MY_TASK_PAY_GET_ORDER, TASK_SENT,
     * CAPMAIGN_ENROLL and CAPMAIGN_PAY. Several payment-starting paths therefore share one reply
     * parser.
     */
    @KRequestConfig(clazz = TaskSentDetailResult.class, index = 1001, method = POST,
            url = "transferaccounts/send.html")
    public static final String TRANSFOR_ACCOUNT_SENT = "TRANSFOR_ACCOUNT_SENT";

    /**
     * * 任务取消
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "task/cancelTask")
    public static final String TASK_TAKE_CANCEL = "TASK_TAKE_CANCEL";

    /**
     * Shares the "task/" prefix with TASK_TAKE_CANCEL above. Only the path differs; method and
     * result type are the same.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "task/receiveTask")
    public static final String TASK_TAKE = "TASK_TAKE";
    /**
     * * 任务取消
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "task/cancelSend")
    public static final String PAY_ORDER_CANCEL = "PAY_ORDER_CANCEL";
    /**
     * * 帮付
     */
    @KRequestConfig(clazz = HelpPayResult.class, index = 1001, method = POST,
            url = "order/helpPay")
    public static final String HELP_PAY_ORDER = "HELP_PAY_ORDER";

    /**
     * Posts to "task/removeTask" and reads the base Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "task/removeTask")
    public static final String OWNER_BY_CANCEL = "OWNER_BY_CANCEL";


    /**
     * * 我发布的任务
     */
    @KRequestConfig(clazz = TaskDetailResult.class, index = 1001, method = POST,
            url = "task/editTask")
    public static final String MY_TASK_SENT_MODIFY = "MY_TASK_SENT_MODIFY";

    /**
     * Decoded like TASK_SENT, through TaskSentDetailResult.
     */
    @KRequestConfig(clazz = TaskSentDetailResult.class, index = 1001, method = POST,
            url = "task/initiateTask")
    public static final String MY_TASK_PAY_GET_ORDER = "MY_TASK_PAY_GET_ORDER";

    /**
     * * 任务搜索
     */
    @KRequestConfig(clazz = TaskListResult.class, index = 1001, method = POST,
            url = "task/searchTask")
    public static final String TASK_SEARCH = "TASK_SEARCH";

    /**
     * * 任务完成
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "task/goConfirm")
    public static final String MY_TASK_DONE = "MY_TASK_DONE";


    /**
     * Posts and reads Result. Its reply is parsed like TASK_CHECK_COMMENTS only if that class is a
     * subtype of Result, which KRequestConfig's clazz bound requires.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "task/goEvaluate")
    public static final String TASK_COMMENT = "TASK_COMMENT";


    /**
     * TaskCommentResult is named only here.
     */
    @KRequestConfig(clazz = TaskCommentResult.class, index = 1001, method = POST,
            url = "task/viewEvaluate")
    public static final String TASK_CHECK_COMMENTS = "TASK_CHECK_COMMENTS";


    /**
     * TaskListResult also serves TASK_SEARCH, TASK_PERSONAL and TASK_LIST, so map, search, friend
     * and full task lists share one parser.
     */
    @KRequestConfig(clazz = TaskListResult.class, index = 1001, method = POST,
            url = "task/mapTask")
    public static final String TASK_MAP = "TASK_MAP";


    /**
     * * 删除
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "task/deleteTask")
    public static final String MY_TASK_SENT_DELETE = "MY_TASK_SENT_DELETE";

    /**
     * VOTE_CAMPAIGN_MULPLE_BUILD and VOTE_CAMPAIGN_BUILD below differ only in path; both post and
     * read Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "vote/sendSelect")
    public static final String VOTE_CAMPAIGN_MULPLE_BUILD = "VOTE_CAMPAIGN_MULPLE_BUILD";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "vote/sendActive")
    public static final String VOTE_CAMPAIGN_BUILD = "VOTE_CAMPAIGN_BUILD";

    /**
     * Decodes into VoteMemberListResult, which is imported from the vote.entity package.
     */
    @KRequestConfig(clazz = VoteMemberListResult.class, index = 1001, method = POST,
            url = "vote/optionsList")
    public static final String VOTE_MEMBER_LIST = "VOTE_MEMBER_LIST";

    /**
     * VoteMemberDetailResult is used here, while VOTE_PAGE_MODIFY uses VoteMemberDetailResult2.
     * The two are separate classes, and getResultType returns whichever the entry names.
     */
    @KRequestConfig(clazz = VoteMemberDetailResult.class, index = 1001, method = POST,
            url = "vote/detailOptions")
    public static final String VOTE_MEMBER_INFO_DETAIL = "VOTE_MEMBER_INFO_DETAIL";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "vote/toVoteSelect")
    public static final String VOTE_MORE = "VOTE_MORE";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "vote/editOptions")
    public static final String VOTE_MEMBER_MODIFY = "VOTE_MEMBER_MODIFY";


    /**
     * * 修改密码
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "user/changepwd.html")
    public static final String MOFIDY_PSD = "MOFIDY_PSD";

    /**
     * Names VoteMemberDetailResult2 rather than VoteMemberDetailResult, so its reply is parsed by
     * the second class.
     */
    @KRequestConfig(clazz = VoteMemberDetailResult2.class, index = 1001, method = POST,
            url = "vote/editVote")
    public static final String VOTE_PAGE_MODIFY = "VOTE_PAGE_MODIFY";

    /**
     * VOTE_PASS, VOTE_DELETE and VOTE_REFUSE all post and read the base Result, differing only by
     * path.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "vote/examinePass")
    public static final String VOTE_PASS = "VOTE_PASS";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "vote/delVote")
    public static final String VOTE_DELETE = "VOTE_DELETE";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "vote/examineFail")
    public static final String VOTE_REFUSE = "VOTE_REFUSE";
    /**
     * * 删除
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "vote/delEnrol")
    public static final String VOTE_ENROLL_DELETE = "VOTE_ENROLL_DELETE";

    /**
     * VOTE_MINE_START and VOTE_MINE_ENROLL both decode into MyVoteResult from different paths.
     */
    @KRequestConfig(clazz = MyVoteResult.class, index = 1001, method = POST,
            url = "vote/mySendVote")
    public static final String VOTE_MINE_START = "VOTE_MINE_START";

    @KRequestConfig(clazz = MyVoteResult.class, index = 1001, method = POST,
            url = "vote/myEnrolVote")
    public static final String VOTE_MINE_ENROLL = "VOTE_MINE_ENROLL";

    /**
     * * 获取验证码
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "user/getvcode.html")
    public static final String USER_GET_CODE_THIRD = "USER_GET_CODE_THIRD";

    /**
     * Posts to "user/feedBack" and reads Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "user/feedBack")
    public static final String FEED_BACK_INFO = "FEED_BACK_INFO";


    /**
     * * 获取验证码
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "login/getvcode")
    public static final String USER_GET_CODE = "USER_GET_CODE";

    /**
     * Ends in ".html" like USER_GET_CODE_THIRD, while USER_GET_CODE does not. Each path is used
     * exactly as written.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "login/forgetpwd.html")
    public static final String USER_FORGET_PSW = "USER_FORGET_PSW";

    /**
     * * 购买投票
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "vote/toVote")
    public static final String VOTE = "VOTE";


    /**
     * Posts and reads the base Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "vote/enrolActive")
    public static final String VOTE_ENROLL = "VOTE_ENROLL";


    /**
     * RED_PACKAGE_SINGLE_OPEN and RED_PACKAGE_GROUP_OPEN both read only the base Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "redenvelopes/collectOne.html")
    public static final String RED_PACKAGE_SINGLE_OPEN = "RED_PACKAGE_SINGLE_OPEN";


    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "redenvelopes/collectMore.html")
    public static final String RED_PACKAGE_GROUP_OPEN = "RED_PACKAGE_GROUP_OPEN";


    /**
     * Decodes into VoteDetailResult.
     */
    @KRequestConfig(clazz = VoteDetailResult.class, index = 1001, method = POST,
            url = "vote/detailVote")
    public static final String VOTE_DETAIL = "VOTE_DETAIL";


    /**
     * The path is under "wallet/", yet the entry decodes into RedPackageUseDetailResult. The
     * result class is chosen per entry, independent of path.
     */
    @KRequestConfig(clazz = RedPackageUseDetailResult.class, index = 1001, method = POST,
            url = "wallet/lists.html")
    public static final String RED_PACKAGE_USE_DETAIL = "RED_PACKAGE_USE_DETAIL";

    /**
     * Names RedpackageDetail directly as its parser type, so that class must extend Result to
     * satisfy the annotation.
     */
    @KRequestConfig(clazz = RedpackageDetail.class, index = 1001, method = POST,
            url = "redenvelopes/details.html")
    public static final String RED_PACKAGE_DETAIL = "RED_PACKAGE_DETAIL";
    /**
     * Decodes into VoteMainPageResult.
     */
    @KRequestConfig(clazz = VoteMainPageResult.class, index = 1001, method = POST,
            url = "vote/homeVote")
    public static final String VOTE_MAIN_PAGE = "VOTE_MAIN_PAGE";

    /**
     * * 设置为黑名单
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/blacklist/add.html")
    public static final String IM_SET_BLACK = "IM_SET_BLACK";

    /**
     * * 获取黑名单列表
     */
    @KRequestConfig(clazz = BlackResult.class, index = 1001, method = GET,
            url = "im/blacklist/get.html")
    public static final String IM_BLACK_LIST = "IM_BLACK_LIST";

    /**
     * Posts to "user/collect" and reads Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "user/collect")
    public static final String IS_FAV = "IS_FAV";

    /**
     * IM_FAV_LIST and SAVE_IM_INFO carry identical annotations, so getUrl, getMethod, getIndex and
     * getResultType return the same values for either key.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "user/collectIm")
    public static final String IM_FAV_LIST = "IM_FAV_LIST";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "user/collectIm")
    public static final String SAVE_IM_INFO = "SAVE_IM_INFO";

    /**
     * Reuses ShoppingCategaryResult, also named by SHOPPING_CATOGARY and PLATFORM_TYPE.
     */
    @KRequestConfig(clazz = ShoppingCategaryResult.class, index = 1001, method = POST,
            url = "store/listQuality")
    public static final String SHOPPING_CATOGARY_CERTIFY = "SHOPPING_CATOGARY_CERTIFY";

    /**
     * Decodes into MyCertifyResult.
     */
    @KRequestConfig(clazz = MyCertifyResult.class, index = 1001, method = POST,
            url = "store/cateQuality")
    public static final String SHOPPING_CATOGARY_CERTIFY_UPLOAD = "SHOPPING_CATOGARY_CERTIFY_UPLOAD";


    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/upQuality")
    public static final String SHOPPING_CERTIFY_MODIFY = "SHOPPING_CERTIFY_MODIFY";

    /**
     * Decodes into CertifyDetailResult.
     */
    @KRequestConfig(clazz = CertifyDetailResult.class, index = 1001, method = POST,
            url = "store/detailQuality")
    public static final String CERTIFY_DETAIL_PAGE = "CERTIFY_DETAIL_PAGE";

    /**
     * ShoppingMainResult is shared with SHOPPING_STORE_DETAIL.
     */
    @KRequestConfig(clazz = ShoppingMainResult.class, index = 1001, method = POST,
            url = "store/customerManage")
    public static final String SHOPPING_CUSTOMER_MANAGER = "SHOPPING_CUSTOMER_MANAGER";

    /**
     * Decodes into OrderStoreLIstResult; the class name is used exactly as imported.
     */
    @KRequestConfig(clazz = OrderStoreLIstResult.class, index = 1001, method = POST,
            url = "order/storeOrderManage")
    public static final String STORE_ORDER_MANAGERMENT = "STORE_ORDER_MANAGERMENT";

    @KRequestConfig(clazz = OrderStoreDetailResult.class, index = 1001, method = POST,
            url = "order/storeOrderDetail")
    public static final String STORE_ORDER_DETAIL = "STORE_ORDER_DETAIL";

    /**
     * Decodes into ShoppingCreateResult.
     */
    @KRequestConfig(clazz = ShoppingCreateResult.class, index = 1001, method = POST,
            url = "store/storeCreate")
    public static final String SHOPPING_STORE_CREATE = "SHOPPING_STORE_CREATE";

    /**
     * CIRCLE_ALL_LIST and CIRCLE_FRIEND_LIST both decode into CircleAllResult from different
     * paths.
     */
    @KRequestConfig(clazz = CircleAllResult.class, index = 1001, method = POST,
            url = "moments/allList.html")
    public static final String CIRCLE_ALL_LIST = "CIRCLE_ALL_LIST";

    /**
     * One of the few GET entries; getMethod returns 0 for it.
     */
    @KRequestConfig(clazz = CircleCountResult.class, index = 1001, method = GET,
            url = "moments/getnewstate")
    public static final String CIRCLE_COUNT = "CIRCLE_COUNT";

    /**
     * Also sent as GET and decoded into CircleLatestResult.
     */
    @KRequestConfig(clazz = CircleLatestResult.class, index = 1001, method = GET,
            url = "moments/getstatelist.html")
    public static final String CIRCLE_LATEST_INFO = "CIRCLE_LATEST_INFO";

    @KRequestConfig(clazz = CircleAllResult.class, index = 1001, method = POST,
            url = "moments/list.html")
    public static final String CIRCLE_FRIEND_LIST = "CIRCLE_FRIEND_LIST";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "moments/commentDel.html")
    public static final String COMMENTS_CIRCLE_DELETE = "COMMENTS_CIRCLE_DELETE";
    /**
     * Decodes into CommontIDResult, while deleting a comment (COMMENTS_CIRCLE_DELETE) reads only
     * the base Result.
     */
    @KRequestConfig(clazz = CommontIDResult.class, index = 1001, method = POST,
            url = "moments/comment.html")
    public static final String COMMENTS_CIRCLE = "COMMENTS_CIRCLE";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "moments/like.html")
    public static final String CIRCLE_ZAN = "CIRCLE_ZAN";
    /**
     * Decodes into CircleDetailResult.
     */
    @KRequestConfig(clazz = CircleDetailResult.class, index = 1001, method = POST,
            url = "moments/details.html")
    public static final String CIRCLE_SINGLE_DETAIL = "CIRCLE_SINGLE_DETAIL";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "moments/del.html")
    public static final String CIRCLE_DELETE = "CIRCLE_DELETE";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "moments/send.html")
    public static final String CIRCLE_SENT_RELEASE = "CIRCLE_SENT_RELEASE";
    /**
     * ShoppingOrderConfirmResult is shared with CART_PURCHACE_NOW.
     */
    @KRequestConfig(clazz = ShoppingOrderConfirmResult.class, index = 1001, method = POST,
            url = "cart/toPayment")
    public static final String CART_CHECK_OUT = "CART_CHECK_OUT";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "cart/delCart")
    public static final String CART_PRD_DELETE = "CART_PRD_DELETE";

    /**
     * CART_PRD_MINUS and CART_PRD_PLUS differ only in path; both post and read Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "cart/cartMinus")
    public static final String CART_PRD_MINUS = "CART_PRD_MINUS";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "cart/cartPlus")
    public static final String CART_PRD_PLUS = "CART_PRD_PLUS";
    /**
     * Uses the capitalised "Platform/" prefix, as does PRD_FAV.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "Platform/storecollect")
    public static final String STORE_FOLLOW = "STORE_FOLLOW";
    /**
     * Decodes into ShopStoreDetailResult.
     */
    @KRequestConfig(clazz = ShopStoreDetailResult.class, index = 1001, method = POST,
            url = "platform/itemAll")
    public static final String STORE_DETAIL = "STORE_DETAIL";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "Platform/commodcollect")
    public static final String PRD_FAV = "PRD_FAV";

    /**
     * Decodes into CartListResult.
     */
    @KRequestConfig(clazz = CartListResult.class, index = 1001, method = POST,
            url = "cart/cartList")
    public static final String GET_CART = "GET_CART";

    /**
     * Decodes into ShoppingCartNumData, while PRD_ADD_CART names CartNumData from the shop.entity
     * package. The two are separate classes.
     */
    @KRequestConfig(clazz = ShoppingCartNumData.class, index = 1001, method = POST,
            url = "cart/cartNum")
    public static final String CART_NUM = "CART_NUM";


    /**
     * Same path as PRD_ALL_COMMENT_LIST below, but decoded only into Result. Which key the caller
     * passes decides how much of the reply is parsed.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "platform/comments")
    public static final String ALL_COMMENT = "ALL_COMMENT";
    /**
     * Decodes into PrdDetailResult.
     */
    @KRequestConfig(clazz = PrdDetailResult.class, index = 1001, method = POST,
            url = "platform/itemDetails")
    public static final String PRD_DETAIL = "PRD_DETAIL";
    /**
     * Decodes into ShoppingSortListResult.
     */
    @KRequestConfig(clazz = ShoppingSortListResult.class, index = 1001, method = POST,
            url = "Platform/itemList")
    public static final String PRD_LIST_SORT = "PRD_LIST_SORT";
    /**
     * The richer of the two "platform/comments" entries, decoded into AllCommentResult.
     */
    @KRequestConfig(clazz = AllCommentResult.class, index = 1001, method = POST,
            url = "platform/comments")
    public static final String PRD_ALL_COMMENT_LIST = "PRD_ALL_COMMENT_LIST";

    /**
     * Decodes into ExpressDetailResult; GET_EXPRESS_LIST below uses ExpressListResult.
     */
    @KRequestConfig(clazz = ExpressDetailResult.class, index = 1001, method = POST,
            url = "order/checkExpress")
    public static final String CHECK_EXPRESS_STATUES = "CHECK_EXPRESS_STATUES";

    /**
     * Decodes into CatogaryListResult.
     */
    @KRequestConfig(clazz = CatogaryListResult.class, index = 1001, method = POST,
            url = "platform/categoryNew")
    public static final String SHOP_CATOGARY_NEW = "SHOP_CATOGARY_NEW";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/toEditItem")
    public static final String ADD_PRODUCT_MODIFY = "ADD_PRODUCT_MODIFY";

    /**
     * Decodes into ShoppingPrdDetailModifyResult.
     */
    @KRequestConfig(clazz = ShoppingPrdDetailModifyResult.class, index = 1001, method = POST,
            url = "store/editItem")
    public static final String PRD_DETAIL_MODIFY = "PRD_DETAIL_MODIFY";

    /**
     * ShoppingStoreListResult is imported from the view.ui.shopping package, not from the model
     * packages.
     */
    @KRequestConfig(clazz = ShoppingStoreListResult.class, index = 1001, method = POST,
            url = "platform/storeType")
    public static final String STORE_TYPE_LIST = "STORE_TYPE_LIST";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/toClassify")
    public static final String PRDTOSORT = "PRDTOSORT";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/deleteItem")
    public static final String STORE_PRD_DELETE = "STORE_PRD_DELETE";

    /**
     * Shares ShoppingMainResult with SHOPPING_CUSTOMER_MANAGER.
     */
    @KRequestConfig(clazz = ShoppingMainResult.class, index = 1001, method = POST,
            url = "store/myStore")
    public static final String SHOPPING_STORE_DETAIL = "SHOPPING_STORE_DETAIL";


    /**
     * * 修改
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/editStoreName")
    public static final String SHO_MODIFY_NAME = "SHO_MODIFY_NAME";

    /**
     * * 修改
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/editType")
    public static final String MODIFY_SORT = "MODIFY_SORT";

    /**
     * Posts to "store/toAddItem" and reads Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/toAddItem")
    public static final String ADD_PRODUCT = "ADD_PRODUCT";

    /**
     * Decodes into ShoppingSortResult.
     */
    @KRequestConfig(clazz = ShoppingSortResult.class, index = 1001, method = POST,
            url = "store/getType")
    public static final String SHOPPING_ADD_PRD_TYPE = "SHOPPING_ADD_PRD_TYPE";

    /**
     * * 删除属性
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/deleteType")
    public static final String DELETE_SORT = "DELETE_SORT";


    /**
     * * 添加属性
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/toAddType")
    public static final String ADD_SORT = "ADD_SORT";

    /**
     * * 添加属性
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/toAddType")
    public static final String SHOPPING_ADD_CATEGORY = "SHOPPING_ADD_CATEGORY";

    /**
     * ShoppingManagerResult also serves SHOPPING_RPODUCT_MANAGER.
     */
    @KRequestConfig(clazz = ShoppingManagerResult.class, index = 1001, method = POST,
            url = "store/getTypeItem")
    public static final String GETING_SORT_LIST_PRD = "GETING_SORT_LIST_PRD";
    /**
     * * 商品管理
     */
    @KRequestConfig(clazz = ShoppingManagerResult.class, index = 1001, method = POST,
            url = "store/itemManage")
    public static final String SHOPPING_RPODUCT_MANAGER = "SHOPPING_RPODUCT_MANAGER";
    /**
     * * 商品管理
     */
    @KRequestConfig(clazz = ShoppingBatchResult.class, index = 1001, method = POST,
            url = "store/itemList")
    public static final String SHOPPING_RPODUCT_MANAGER_LIST = "SHOPPING_RPODUCT_MANAGER_LIST";

    /**
     * * 商品管理
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/shelfManage")
    public static final String SHOPPING_RPODUCT_MANAGER_UP_DOWN = "SHOPPING_RPODUCT_MANAGER_UP_DOWN";

    /**
     * * 商品管理
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/itemList")
    public static final String STORE_PRD_BATCH_LIST = "STORE_PRD_BATCH_LIST";
    /**
     * * 支付方式
     */
    @KRequestConfig(clazz = AlipayResult.class, index = 1001, method = POST,
            url = "payment/pay.html")
    public static final String PAY_WAY_GET = "PAY_WAY_GET";
    /**
     * * 微信支付方式
     */
    @KRequestConfig(clazz = WechatPayResult.class, index = 1001, method = POST,
            url = "payment/pay.html")
    public static final String PAY_WAY_GET_WECHAT = "PAY_WAY_GET_WECHAT";

    /**
     * Same path and result class as IM_MODIFY_GROUP_DETAIL. The two keys differ only in their
     * value, so every lookup returns the same settings.
     */
    @KRequestConfig(clazz = GroupModifyDetailResult.class, index = 1001, method = POST,
            url = "im/group_edit.html")
    public static final String IM_MODIFY_GROUP_DETAIL_NAME = "IM_MODIFY_GROUP_DETAIL_NAME";

    /**
     * Decodes into PayCodeResult.
     */
    @KRequestConfig(clazz = PayCodeResult.class, index = 1001, method = POST,
            url = "wallet/is_setPwd")
    public static final String PAY_CODE_SETTING_WHTEHR = "PAY_CODE_SETTING_WHTEHR";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "wallet/setBanks")
    public static final String SETTING_ACCOUNT = "SETTING_ACCOUNT";


    /**
     * Decodes into GiftGivenResult.
     */
    @KRequestConfig(clazz = GiftGivenResult.class, index = 1001, method = POST,
            url = "user/gifts")
    public static final String MY_GIFT_LIST = "MY_GIFT_LIST";
    /**
     * RED_PACKAGE_SENT_GROUP and RED_PACKAGE_SENT_SINGLE both decode into RedpackageResult.
     */
    @KRequestConfig(clazz = RedpackageResult.class, index = 1001, method = POST,
            url = "redenvelopes/sendMore.html")
    public static final String RED_PACKAGE_SENT_GROUP = "RED_PACKAGE_SENT_GROUP";
    /**
     * The field's value differs from its name, and lookups match on the value. Passing the string
     * "RED_PACKAGE_SENT_SINGLE" finds nothing and gives null or -1.
     */
    @KRequestConfig(clazz = RedpackageResult.class, index = 1001, method = POST,
            url = "redenvelopes/sendOne.html")
    public static final String RED_PACKAGE_SENT_SINGLE = "RED_PACKAEG_SENT_SINGLE";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/group_prohibit.html")
    public static final String OPEN_ADD_MORE = "OPEN_ADD_MORE";

    /**
     * Decodes into WishDrawResult.
     */
    @KRequestConfig(clazz = WishDrawResult.class, index = 1001, method = POST,
            url = "wallet/getBanks")
    public static final String OPEN_WITH_DRAW_PAGE = "OPEN_WITH_DRAW_PAGE";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "wallet/withdrawal")
    public static final String WITH_DRAW_MONEY = "WITH_DRAW_MONEY";

    /**
     * Decodes into TaskSentDetailResult, like the other entries that start a payment flow.
     */
    @KRequestConfig(clazz = TaskSentDetailResult.class, index = 1001, method = POST,
            url = "task/sendTask")
    public static final String TASK_SENT = "TASK_SENT";
    /**
     * Decodes into ExpressListResult.
     */
    @KRequestConfig(clazz = ExpressListResult.class, index = 1001, method = POST,
            url = "order/listLogistics")
    public static final String GET_EXPRESS_LIST = "GET_EXPRESS_LIST";
    /**
     * TaskDetailResult is shared with MY_TASK_SENT_MODIFY.
     */
    @KRequestConfig(clazz = TaskDetailResult.class, index = 1001, method = POST,
            url = "task/detailTask")
    public static final String TASK_DETAIL = "TASK_DETAIL";
    /**
     * Decodes into WishMoneyResult.
     */
    @KRequestConfig(clazz = WishMoneyResult.class, index = 1001, method = POST,
            url = "lover/saveMoney")
    public static final String WISH_DEPOSIT = "WISH_DEPOSIT";
    /**
     * * 我发布的任务
     */
    @KRequestConfig(clazz = MyTaskSentResult.class, index = 1001, method = POST,
            url = "task/mySendTask")
    public static final String MY_TASK_SENT = "MY_TASK_SENT";

    /**
     * * 删除
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "lover/wishDel")
    public static final String WISH_DELETE = "WISH_DELETE";

    /**
     * MyTaskSentResult is shared with MY_TASK_SENT, so sent and received task lists are parsed
     * alike.
     */
    @KRequestConfig(clazz = MyTaskSentResult.class, index = 1001, method = POST,
            url = "task/myReceiveTask")
    public static final String MY_TASK_TAKE = "MY_TASK_TAKE";
    /**
     * * 获取编辑地址详情
     */
    @KRequestConfig(clazz = AddressDataResult.class, index = 1001, method = POST,
            url = "address/edit.html")
    public static final String ADDRESS_NEW_MODIFY = "ADDRESS_NEW_MODIFY";

    /**
     * A GET entry; getMethod returns 0.
     */
    @KRequestConfig(clazz = AddressResult.class, index = 1001, method = GET,
            url = "address/list.html")
    public static final String ADDRESS_LIST = "ADDRESS_LIST";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "address/set.html")
    public static final String ADDRESS_DEFAULT = "ADDRESS_DEFAULT";
    /**
     * Decodes into RegionResult.
     */
    @KRequestConfig(clazz = RegionResult.class, index = 1001, method = POST,
            url = "address/area")
    public static final String ADDRESS_REGION = "ADDRESS_REGION";

    /**
     * Decodes into WishBrokenResult.
     */
    @KRequestConfig(clazz = WishBrokenResult.class, index = 1001, method = POST,
            url = "lover/relieveDetail")
    public static final String WISH_LOVER_BROKEN_DETAIL = "WISH_LOVER_BROKEN_DETAIL";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "address/del.html")
    public static final String ADDRESS_DELETE = "ADDRESS_DELETE";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "lover/drawMessage")
    public static final String WISH_MONEY_TAKE = "WISH_MONEY_TAKE";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "lover/wishList")
    public static final String WISH_CREATE_OR_MODIFY = "WISH_CREATE_OR_MODIFY";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "lover/relieveMessage")
    public static final String WISH_BREAK_SENT = "WISH_BREAK_SENT";
    /**
     * Decodes into UserPicUpdateResult from the common.entity package; USER_UPDATE_PIC_SHOP reads
     * only Result.
     */
    @KRequestConfig(clazz = UserPicUpdateResult.class, index = 1001, method = POST,
            url = "user/changehead")
    public static final String USER_UPDATE_PIC = "USER_UPDATE_PIC";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "lover/relieve")
    public static final String WISH_LOVER_RELATION_AGREE = "WISH_LOVER_RELATION_AGREE";
    /**
     * Decodes into WishWalletResult.
     */
    @KRequestConfig(clazz = WishWalletResult.class, index = 1001, method = POST,
            url = "lover/wallet")
    public static final String WISH_WALLET = "WISH_WALLET";
    /**
     * Decodes into MainPageResult.
     */
    @KRequestConfig(clazz = MainPageResult.class, index = 1001, method = POST,
            url = "app/index.html")
    public static final String MAIN_PAGE_DATA = "MAIN_PAGE_DATA";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "lover/inviteFirend")
    public static final String WISH_INVITE_LOVER = "WISH_INVITE_LOVER";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "lover/drawMoney")
    public static final String WISH_DRAW_MONEY_AGREE_OR_NOT = "WISH_DRAW_MONEY_AGREE_OR_NOT";
    /**
     * Another TaskListResult entry, alongside TASK_MAP, TASK_SEARCH and TASK_LIST.
     */
    @KRequestConfig(clazz = TaskListResult.class, index = 1001, method = POST,
            url = "task/friendTask")
    public static final String TASK_PERSONAL = "TASK_PERSONAL";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "user/edit.html")
    public static final String USER_DODIFY_DATA = "USER_DODIFY_DATA";
    /**
     * Posts to "user/binding.html" and reads Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "user/binding.html")
    public static final String BUND_PHONE = "BUND_PHONE";
    /**
     * * 获取我的账户剩余金额
     */
    @KRequestConfig(clazz = MyMoneyLeftResult.class, index = 1001, method = GET,
            url = "wallet/refresh.html")
    public static final String MY_ACCOUNT_LEFT = "MY_ACCOUNT_LEFT";
    /**
     * Posts to "store/detail_img"; the underscore is kept verbatim in the built URL.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/detail_img")
    public static final String TEST_PIC = "TEST_PIC";
    /**
     * * 获取所有任务信息
     */
    @KRequestConfig(clazz = TaskListResult.class, index = 1001, method = POST,
            url = "task/listTask")
    public static final String TASK_LIST = "TASK_LIST";
    /**
     * Posts and reads the base Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/group_makeOver.html")
    public static final String GROUP_TRANSFER = "GROUP_TRANSFER";
    /**
     * Decodes into PersonNearByResult; PERSON_NEAR_BY_CLEAN reads only Result.
     */
    @KRequestConfig(clazz = PersonNearByResult.class, index = 1001, method = POST,
            url = "im/nearby/enterNearby")
    public static final String PERSON_NEAR_BY = "PERSON_NEAR_BY";
    /**
     * Fully qualified because the imported simple name SearchResult already refers to the im
     * package class used by IM_FRIEND_SEARCH.
     */
    @KRequestConfig(clazz = com.talrevex.xuanhelp.model.common.SearchResult.class, index = 1001, method = POST,
            url = "app/search.html")
    public static final String SEARCH = "SEARCH";
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "store/editStoreImg")
    public static final String USER_UPDATE_PIC_SHOP = "USER_UPDATE_PIC_SHOP";
    /**
     * Posts to "im/friend_ignore" and reads Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/friend_ignore")
    public static final String PASS_APPLY = "PASS_APPLY";
    /**
     * * 分享星喧喧
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "platform/share")
    public static final String SHARE_XUAN_XUAN = "SHARE_XUAN_XUAN";
    /**
     * A GET entry decoded only into the base Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = GET,
            url = "im/blacklist/isBlacklist.html")
    public static final String IS_BLACK = "IS_BLACK";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/nearby/quitNearby")
    public static final String PERSON_NEAR_BY_CLEAN = "PERSON_NEAR_BY_CLEAN";

    /**
     * Posts to "lover/otherAttitude" and reads Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "lover/otherAttitude")
    public static final String WISH_ATTITUDE = "WISH_ATTITUDE";

    /**
     * Decodes into WishDetailResult from the wish.entity package.
     */
    @KRequestConfig(clazz = WishDetailResult.class, index = 1001, method = POST,
            url = "lover/inviteDetail")
    public static final String WISH_INVITE_DETAIL = "WISH_INVITE_DETAIL";
    /**
     * Decodes into LoverTakeMoneyOutDetailResult.
     */
    @KRequestConfig(clazz = LoverTakeMoneyOutDetailResult.class, index = 1001, method = POST,
            url = "lover/drawDetail")
    public static final String WISH_LOVER_TAKE_OUT_DETAIL = "WISH_LOVER_TAKE_OUT_DETAIL";

    /**
     * Decodes into CampaignDetailResult.
     */
    @KRequestConfig(clazz = CampaignDetailResult.class, index = 1001, method = POST,
            url = "activity/detailActivity")
    public static final String CAPMAIGN_DETAIL = "CAPMAIGN_DETAIL";

    /**
     * Shares "activity/enrolActivity" with CAPMAIGN_ENROLL_TAG. This key parses the reply as
     * TaskSentDetailResult, while the tag key reads only Result.
     */
    @KRequestConfig(clazz = TaskSentDetailResult.class, index = 1001, method = POST,
            url = "activity/enrolActivity")
    public static final String CAPMAIGN_ENROLL = "CAPMAIGN_ENROLL";

    /**
     * Same path and method as CAPMAIGN_ENROLL; only the result class differs.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "activity/enrolActivity")
    public static final String CAPMAIGN_ENROLL_TAG = "CAPMAIGN_ENROLL_TAG";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "activity/delRelease")
    public static final String CAPMAIGN_ENROLL_DELETE = "CAPMAIGN_ENROLL_DELETE";

    /**
     * Decodes into TaskSentDetailResult.
     */
    @KRequestConfig(clazz = TaskSentDetailResult.class, index = 1001, method = POST,
            url = "activity/initiateActivity")
    public static final String CAPMAIGN_PAY = "CAPMAIGN_PAY";

    /**
     * Decodes into CampaignMemberResult.
     */
    @KRequestConfig(clazz = CampaignMemberResult.class, index = 1001, method = POST,
            url = "activity/enrolList")
    public static final String CAPMAIGN_ENROLL_LIST = "CAPMAIGN_ENROLL_LIST";


    /**
     * CAPMAIGN_MINE_SENT and CAPMAIGN_MINE_ENROLL both use CampaignMySentResult from the common
     * package.
     */
    @KRequestConfig(clazz = CampaignMySentResult.class, index = 1001, method = POST,
            url = "activity/myRelease")
    public static final String CAPMAIGN_MINE_SENT = "CAPMAIGN_MINE_SENT";
    @KRequestConfig(clazz = CampaignMySentResult.class, index = 1001, method = POST,
            url = "activity/myEnrol")
    public static final String CAPMAIGN_MINE_ENROLL = "CAPMAIGN_MINE_ENROLL";


    /**
     * Decodes into CampaignSentResult.
     */
    @KRequestConfig(clazz = CampaignSentResult.class, index = 1001, method = POST,
            url = "activity/releaseActivity")
    public static final String CAPMAIGN_SENT = "CAPMAIGN_SENT";


    /**
     * Decodes into CampaignModifyResult.
     */
    @KRequestConfig(clazz = CampaignModifyResult.class, index = 1001, method = POST,
            url = "activity/editRelease")
    public static final String CAPMAIGN_ENROLL_MODIFY = "CAPMAIGN_ENROLL_MODIFY";


    /**
     * Decodes into CampaignListResult.
     */
    @KRequestConfig(clazz = CampaignListResult.class, index = 1001, method = POST,
            url = "activity/listActivity")
    public static final String CAPMAIGN_LIST = "CAPMAIGN_LIST";

    /**
     * * 查看二维码
     */
    @KRequestConfig(clazz = GroupDetailResult.class, index = 1001, method = GET,
            url = "im/group_qrcode.html")
    public static final String IM_GROUP_DETAIL_BY_ID = "IM_GROUP_DETAIL_BY_ID";


    /**
     * * 通过二维码加入群组
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/group_qrcode_join.html")
    public static final String IM_GROUP_ADD_BY_ID = "IM_GROUP_ADD_BY_ID";

    /**
     * Decodes into IMFriendApplyListResult2 from the model package. IM_FRIEND_LIST uses
     * IMFriendApplyListResult from the common package.
     */
    @KRequestConfig(clazz = IMFriendApplyListResult2.class, index = 1001, method = POST,
            url = "im/friend_apply_list.html")
    public static final String IM_FRIEND_APPLY_LIST = "IM_FRIEND_APPLY_LIST";

    /**
     * A GET entry, decoded through the common-package IMFriendApplyListResult.
     */
    @KRequestConfig(clazz = IMFriendApplyListResult.class, index = 1001, method = GET,
            url = "im/friend_list.html")
    public static final String IM_FRIEND_LIST = "IM_FRIEND_LIST";

    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/friend_remarks.html")
    public static final String IM_FRIEND_REMARK = "IM_FRIEND_REMARK";

    /**
     * Uses the imported im-package SearchResult, unlike SEARCH above.
     */
    @KRequestConfig(clazz = SearchResult.class, index = 1001, method = POST,
            url = "im/friend_so.html")
    public static final String IM_FRIEND_SEARCH = "IM_FRIEND_SEARCH";

    /**
     * Decodes into IMFriendApplyResult.
     */
    @KRequestConfig(clazz = IMFriendApplyResult.class, index = 1001, method = POST,
            url = "im/friend_apply.html")
    public static final String IM_FRIEND_APPLY = "IM_FRIEND_APPLY";

    /**
     * * 同意好友申请
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/friend_pass.html")
    public static final String IM_FRIEND_APPLY_SUCC = "IM_FRIEND_APPLY_SUCC";

    /**
     * Posts to "im/friend_del.html" and reads Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/friend_del.html")
    public static final String IM_FRIEND_DELETE = "IM_FRIEND_DELETE";

    /**
     * * 获取好友的详细信息
     */
    @KRequestConfig(clazz = FriendDetailResult.class, index = 1001, method = POST,
            url = "im/friend_details.html")
    public static final String IM_FRIEND_DETAIL_BY_ID = "IM_FRIEND_DETAIL_BY_ID";

    /**
     * * 获取群组详细信息
     */
    @KRequestConfig(clazz = GroupDetailResult.class, index = 1001, method = POST,
            url = "im/group_details.html")
    public static final String IM_FRIEND_GROUP_DETAIL = "IM_FRIEND_GROUP_DETAIL";

    /**
     * * 邀请好友入群
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/group_add.html")
    public static final String IM_FRIEND_GROUP_INIVITE = "IM_FRIEND_GROUP_INIVITE";

    /**
     * * 获取我加入的群组的信息
     */
    @KRequestConfig(clazz = GroupResult.class, index = 1001, method = GET,
            url = "im/group_listAll.html")
    public static final String IM_FRIEND_GROUP_JOIN = "IM_FRIEND_GROUP_JOIN";

    /**
     * * 退出群
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/group_del.html")
    public static final String IM_FRIEND_GROUP_QUIT = "IM_FRIEND_GROUP_QUIT";

    /**
     * Decodes into GroupCreateResult.
     */
    @KRequestConfig(clazz = GroupCreateResult.class, index = 1001, method = POST,
            url = "im/group_create.html")
    public static final String IM_CREATE_GROUP = "IM_CREATE_GROUP";

    /**
     * * 取消标记为黑名单
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/blacklist/del.html")
    public static final String IM_REMOVE_BLACK = "IM_REMOVE_BLACK";


    /**
     * Duplicate settings of IM_MODIFY_GROUP_DETAIL_NAME; either key yields the same path, method
     * and GroupModifyDetailResult.
     */
    @KRequestConfig(clazz = GroupModifyDetailResult.class, index = 1001, method = POST,
            url = "im/group_edit.html")
    public static final String IM_MODIFY_GROUP_DETAIL = "IM_MODIFY_GROUP_DETAIL";

    /**
     * Posts to "im/group_bulletin_set.html" and reads Result.
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/group_bulletin_set.html")
    public static final String IM_GROUP_NOTIFY = "IM_GROUP_NOTIFY";

    /**
     * * 踢人
     */
    @KRequestConfig(clazz = GroupKickResult.class, index = 1001, method = POST,
            url = "im/group_kick.html")
    public static final String IM_FRIEND_GROUP_KICK = "IM_FRIEND_GROUP_KICK";

    /**
     * * 设置群内部昵称
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "im/group_nickname_set.html")
    public static final String IM_GROUP_SET_NICK_NAME = "IM_GROUP_SET_NICK_NAME";

    /**
     * * 重置钱包支付密码
     */
    @KRequestConfig(clazz = Result.class, index = 1001, method = POST,
            url = "wallet/setpwd.html")
    public static final String USER_SET_PAY_CODE = "USER_SET_PAY_CODE";
}
