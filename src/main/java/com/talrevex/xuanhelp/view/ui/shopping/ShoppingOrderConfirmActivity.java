/*
 * Drives an order confirmation and payment screen. onCreate requests checkout data for either a
 * single-item purchase or a cart checkout, and onActionSucc fills the address block, total and
 * nested store/item lists from the reply. Pressing pay commits the order, then asks for payment
 * details, which open a channel-choice dialog. The chosen channel is kept in payWayCode so that
 * the later PAY_WAY_GET reply can be routed to Alipay, balance success or nothing. PayUtil
 * callbacks and EventBus address or status events close the screen or update the form.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.AddressChangeEvent;
import com.talrevex.xuanhelp.eventbus.StatusChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.UserAddress;
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;
import com.talrevex.xuanhelp.model.order.OrderCommitResult;
import com.talrevex.xuanhelp.model.shop.ShoppingOrderConfirmData;
import com.talrevex.xuanhelp.model.shop.ShoppingOrderConfirmResult;
import com.talrevex.xuanhelp.model.shop.entity.CartInfoData;
import com.talrevex.xuanhelp.model.shop.entity.CartItemPrdData;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingAddressData;
import com.talrevex.xuanhelp.model.task.TaskSentDetailResult;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IOrder;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;
import com.talrevex.xuanhelp.view.dialog.OrderPayCancelDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.dialog.TaskSentSuccDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.common.AddessListActivity;
import com.talrevex.xuanhelp.view.ui.common.OrderSuccActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskOrderDetailActivity;
import com.talrevex.xuanhelp.view.ui.wish.MyFriendListActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Layout is supplied through the WLayout annotation, and views are injected by ButterKnife before
 * onCreate's body uses them.
 */
@WLayout(layoutId = R.layout.activity_order_confirm)
public class ShoppingOrderConfirmActivity extends BaseActivity {
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_create_address)
    TextView tvCreateAddress;
    @BindView(R.id.tv_title)
    TitleView tvTitle;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.address)
    TextView tvAddress;
    @BindView(R.id.tv_money_tag)
    TextView tvMoneyTag;
    @BindView(R.id.cart_money)
    TextView cartMoney;
    @BindView(R.id.rcv_product)
    RecyclerView rcvProduct;
    /**
     * Outer list with one row per store; each row owns its own inner adapter of item rows.
     */
    WBaseRecyclerAdapter<CartInfoData> wBaseRecyclerAdapter;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.recomment_switch)
    SwitchButton recommentSwitch;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_main)
    RelativeLayout llMain;

    /**
     * Last confirm payload received; kept but not read again in this class.
     */
    ShoppingOrderConfirmData shoppingOrderConfirmData;
    /**
     * addressId starts empty, and the empty string is the "no address chosen" signal checked by
     * doPay and doFriendHelperBuy; orderId is only set when a WAKE_PAY reply arrives.
     */
    String addressId = "",orderId;
    ICommon iCommon;
    IShop iShop;
    IOrder iOrder;
    Gson gson = new Gson();
    /**
     * Non-null only when the screen was opened with a "classify_name" extra; that switches both
     * the initial request and the order type sent in doPay.
     */
    String count;
    ShoppingAddressData address;
    /**
     * Item ids gathered while inner rows are bound, later serialised to JSON for the order commit
     * and for friend purchase screens.
     */
    ArrayList<String> prdIdJson;
    private SelectPopupWindow menuWindow; //自定义弹窗
    PayWayChoiceDialog payWayChoiceDialog;
    /**
     * payWayCode holds the last channel picked in the pay dialog and decides how a PAY_WAY_GET
     * reply is handled; it starts empty so that no branch matches before a choice.
     */
    String payMoney, myMoney,payWayCode = "";
    /**
     * Channels for the pay dialog, with "left" (balance) inserted at index 0 on each WAKE_PAY
     * reply.
     */
    ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String categoryId = getIntent().getStringExtra("classify_id");
        count = getIntent().getStringExtra("classify_name");
        iCommon = mController.getiCommen(mContext, this);
        iShop = mController.getiShop(mContext, this);
        iOrder = mController.getIOrder(mContext, this);

        // With a count, the single-purchase request is sent; otherwise the cart checkout is
        // requested for the same id.
        if (count != null) {
            iShop.getCartPurchace(categoryId, count);
            LogUtil.e("fdsafsafas", "hahdfsa");
        } else {
            iShop.getCartCheckOut(categoryId);
        }
        initAdapter();
        // Vertical scrolling is turned off so the list does not scroll on its own inside the page
        // layout.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvProduct.setLayoutManager(manager);
        rcvProduct.setAdapter(wBaseRecyclerAdapter);
        prdIdJson = new ArrayList<>();


        // Registers for the AddressChangeEvent and StatusChangeEvent handlers below; onDestroy
        // unregisters the same object.
        EventBus.getDefault().register(mContext);


        // Both success callbacks open the success screen and finish; both failure callbacks reopen
        // the channel dialog with the amounts from the last WAKE_PAY.
        mPayUtil = new PayUtil(this);
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {

            @Override
            public void onAlipaySucc() {
                startActivity(new Intent(mContext, OrderSuccActivity.class));
                ToastUtil.shortToast(mContext,"支付成功");
                finish();
            }

            @Override
            public void onAlipayFail() {
                // payWayChoiceDialog is only created in the WAKE_PAY branch, so this relies on a
                // payment having been started through that reply.
                payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);

            }

            @Override
            public void onWxpaySucc() {
                startActivity(new Intent(mContext, OrderSuccActivity.class));
                ToastUtil.shortToast(mContext,"支付成功");
                finish();
            }

            @Override
            public void onWxpayFail() {
                payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);

            }
        });
        // Registration is paired with unregistPay in onDestroy.
        mPayUtil.registPay();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the pay listener and EventBus subscriptions are
        // released.
        mPayUtil.unregistPay();
        EventBus.getDefault().unregister(mContext);
    }
    private void initAdapter() {

        // Each store row shows name, freight and store total, holds a note box, and hosts a nested
        // non-scrolling list of that store's items.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<CartInfoData>(mContext, new ArrayList<>(), R.layout.item_order_confirm) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<CartInfoData> cartInfoDatas, int position) {
                super.convert(holder, cartInfoDatas, position);
                final CartInfoData cartInfoData = cartInfoDatas.get(position);
                String showName = cartInfoData.getStore_name();
                String showFee = cartInfoData.getFreight_price();
                String showPriceTotal = cartInfoData.getStore_price();
                ArrayList<CartItemPrdData> cartItemPrdDatas = cartInfoData.getItem();
                // The note is cleared each time the row is bound; after that, typing in the box
                // writes the text back into the row's data object, which doPay later reads.
                cartInfoData.setMsg("");
                RecyclerView recyclerView = holder.getView(R.id.rl_item);
                TextView shopName = holder.getView(R.id.shop_name);
                TextView tvFee = holder.getView(R.id.tv_fee);
                TextView tvPricePrd = holder.getView(R.id.tv_price_prd);
                EditText ednMsg = holder.getView(R.id.etn_msg);
                // Only afterTextChanged matters, copying the full current text so the stored note
                // always equals the box contents.
                ednMsg.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {


                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        cartInfoData.setMsg(s.toString());


                    }
                });

                shopName.setText(showName);
                tvFee.setText("快递 " + showFee);
                tvPricePrd.setText("¥" + showPriceTotal);
                // A new inner adapter is created per bind; binding its rows is also what fills
                // prdIdJson.
                WBaseRecyclerAdapter<CartItemPrdData> adapter = new WBaseRecyclerAdapter<CartItemPrdData>(mContext, new ArrayList<>(), R.layout.item_prd) {
                    @Override
                    public void convert(ViewHolder holder, ArrayList<CartItemPrdData> cartItemPrdDatas, int position) {
                        super.convert(holder, cartItemPrdDatas, position);
                        CartItemPrdData cartItemPrdData = cartItemPrdDatas.get(position);
                        String Img = cartItemPrdData.getTheme_img();
                        String name = cartItemPrdData.getItem_name();
                        String sku = cartItemPrdData.getSku_name();
                        String price = cartItemPrdData.getPrice();
                        String count = cartItemPrdData.getItem_count();
                        String id = cartItemPrdData.getId();
                        // The contains check stops rebinding from adding an id twice, so the list
                        // keeps first-bind order with no duplicates.
                        if (!prdIdJson.contains(id)) {
                            prdIdJson.add(id);
                        }
                        SimpleDraweeView sdvPic = holder.getView(R.id.sdv_pic);
                        TextView tvName = holder.getView(R.id.tv_name);
                        TextView tvSku = holder.getView(R.id.tv_sku);
                        TextView tvPrice = holder.getView(R.id.tv_price);
                        TextView tvSales = holder.getView(R.id.tv_sales);
                        sdvPic.setImageURI(UriUtil.getImage(Img));
                        tvName.setText(name);
                        tvSku.setText("型号" + sku);
                        tvPrice.setText(price);
                        tvSales.setText("x" + count);
                    }
                };
                // Same non-scrolling manager as the outer list, so inner items are laid out at
                // full height inside the store row.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setAdapter(adapter);

                // The store's item list is handed over and the inner list refreshed in one step
                // during the outer bind.
                adapter.setList(cartItemPrdDatas);
                adapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Both confirm replies carry the same result type and are handled alike, filling the
        // address block, total and store list.
        if ("CART_CHECK_OUT".equals(action) || "CART_PURCHACE_NOW".equals(action)) {
            ShoppingOrderConfirmResult shoppingOrderConfirmResult = (ShoppingOrderConfirmResult) result;
            shoppingOrderConfirmData = shoppingOrderConfirmResult.getData();
            ArrayList<CartInfoData> cartInfo = shoppingOrderConfirmResult.getData().getCart_info();
            address = shoppingOrderConfirmResult.getData().getAddress();
            // With an address in the reply its id is stored, enabling payment; without one the
            // "create address" prompt is shown and addressId stays empty.
            if (address != null) {
                tvCreateAddress.setVisibility(View.GONE);
                addressId = address.getAddress_id();
                tvName.setText("收货人：" + address.getName());
                tvPhone.setText(address.getPhone());
                tvAddress.setText("收货地址：" + address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
            } else {
                tvCreateAddress.setVisibility(View.VISIBLE);
            }
            String cartTotalMoney = shoppingOrderConfirmResult.getData().getTotal_price();
            cartMoney.setText("¥" + cartTotalMoney);
            // An empty or null store list leaves the adapter untouched.
            if (!ListUtil.isEmpty(cartInfo)) {
                wBaseRecyclerAdapter.setList(cartInfo);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
        } else if ("ORDER_COMMIT".equals(action)) {
            OrderCommitResult orderCommitResult = (OrderCommitResult) result;
            // This local shadows the orderId field; the field is only set from the WAKE_PAY
            // reply's order number.
            String orderId = orderCommitResult.getData();
            iOrder.wakePay(orderId);
        } else if ("WAKE_PAY".equals(action)) {
            LoadingUtil.hide();
            TaskSentDetailResult taskSentDetailResult = (TaskSentDetailResult) result;
            final PayDetailData payDetailData = taskSentDetailResult.getData();
            final String pwdPayCode = payDetailData.getPwd();

            // These fields are shared with the PayUtil failure callbacks and onActionFail, which
            // reopen the dialog with the same values.
            orderId = payDetailData.getOrder_no();
            payMoney = payDetailData.getAmount();
            myMoney = payDetailData.getBalance();
            list = payDetailData.getChannel();
            // Prepends the balance option, so the dialog always lists balance first; for example a
            // channel list of alipay and weixin becomes left, alipay, weixin.
            list.add(0, "left");
            payWayChoiceDialog = new PayWayChoiceDialog(mContext);
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(final String code, final String money) {
                    // Dispatch on the channel code returned by the dialog: left pays from balance
                    // after a password, alipay and weixin request channel data, and cancel asks
                    // whether to abandon the order.
                    if (code.equals("left")) {
                        // The reply's pwd flag must be the string "true", meaning a payment
                        // password is set; otherwise the user is sent to the account safety screen
                        // and nothing is paid.
                        if (!pwdPayCode.equals("true")) {
                            ToastUtil.longToast(mContext, "请先设置支付密码");
                            Intent intent = new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent);
                            return;
                        }
                        payWayCode = "left";
                        //实例化SelectPopupWindow
                        menuWindow = new SelectPopupWindow((Activity) mContext, new SelectPopupWindow.OnPopWindowClickListener() {

                            @Override
                            public void onPopWindowClickListener(String s, boolean flag) {
                                // flag true means a password was entered; it is hashed with MD5
                                // before the balance payment request. flag false with "cancel"
                                // reopens the channel dialog.
                                if (flag) {
                                    iCommon.getPayWay(money, "balance", "shop", orderId, MD5.digest(s));
                                } else {
                                    if (s.equals("cancel")) {
                                        payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
                                    }
                                }

                            }
                        });
                        menuWindow.setTitle("请输入支付密码");
                        // 显示窗口
                        Rect rect = new Rect();
                        // The popup is lifted by decor height minus the visible frame's bottom;
                        // for example a 1920-pixel decor with the visible frame ending at 1200
                        // gives an offset of 720, keeping it above the area covered by the soft
                        // keyboard.
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        int statusBarHeight = getWindow().getDecorView().getHeight();
                        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, statusBarHeight - rect.bottom);
                    } else if (code.equals("alipay")) {
                        payWayCode = "alipay";
                        // The Alipay reply comes back as PAY_WAY_GET and is routed by payWayCode.
                        iCommon.getPayWay(money, "alipay", "shop", orderId, "");
                    } else if (code.equals("weixin")) {
                        payWayCode = "weixin";
                        // WeChat uses a separate request whose reply arrives as
                        // PAY_WAY_GET_WECHAT.
                        iCommon.getPayWayWechat(money, "weixin", "shop", orderId, "");
                    } else if (code.equals("cancel")) {
                        // Cancel opens a confirmation dialog, and only its delete callback closes
                        // the screen.
                        OrderPayCancelDialog orderPayCancelDialog = new OrderPayCancelDialog(mContext);
                        orderPayCancelDialog.setCartDeleteListener(new OrderPayCancelDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete() {
                                finish();
                            }
                        });
                        orderPayCancelDialog.showDialog(llMain);
                    }
                }
            });
            payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
        } else if ("PAY_WAY_GET".equals(action)) {
            Log.e("dfasfdasfas", payWayCode + "--");
            // The same action name serves both Alipay and balance payments, so the stored channel
            // picks how the result is cast and used.
            if (payWayCode.equals("alipay")) {
                AlipayResult alipayResult = (AlipayResult) result;
                String str = alipayResult.getData().getPay();
                mPayUtil.doAlipay(str);
            } else if (payWayCode.equals("left")) {
                startActivity(new Intent(mContext, OrderSuccActivity.class));
                ToastUtil.shortToast(mContext,"支付成功");
                finish();
            } else if (payWayCode.equals("weixin")) {
                // WeChat payment is handled by PAY_WAY_GET_WECHAT
            }

        } else if ("PAY_WAY_GET_WECHAT".equals(action)) {
            // The WeChat pay info from the reply is passed to PayUtil; the outcome returns through
            // onWxpaySucc or onWxpayFail.
            WechatPayResult  wechatPayResult = (WechatPayResult)result;
            WXPayInfo wxPayInfo = wechatPayResult.getData().getPay();
            mPayUtil.doWxpay(wxPayInfo);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // A failed balance payment is reported as a wrong password and the channel dialog is
        // reopened; other channels only get the server message.
        if ("PAY_WAY_GET".equals(result.getAction())) {
            if (payWayCode.equals("left")) {
                ToastUtil.shortToast(mContext, "密码不正确");
                payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
            }
        }
        // Runs for every failed action, including the balance case above, showing the server's
        // message.
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    @OnClick(R.id.iv_right)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_pay)
    void doPay() {
        // Ordering requires an address chosen from the confirm reply or from an
        // AddressChangeEvent.
        if (addressId.equals("")) {
            ToastUtil.shortToast(mContext, "您还未选择地址");
        } else {
            ArrayList<String> msg = new ArrayList<>();
            // Collects one note per store row in adapter order, so each note lines up with its
            // store row.
            for (int i = 0; i < wBaseRecyclerAdapter.getItemCount(); i++) {
                CartInfoData cartInfoData = wBaseRecyclerAdapter.getList().get(i);
                String details = cartInfoData.getMsg();
                msg.add(details);
            }
            LogUtil.e("fdsafsafdasfsa", gson.toJson(prdIdJson) + "--" + gson.toJson(msg));
            // Orders with a count are committed with type "1" and the count; cart orders use type
            // "2" and an empty count.
            if (count != null) {
                iOrder.orderCommit(addressId, gson.toJson(prdIdJson),
                        gson.toJson(msg), "", "", "1", count);
            } else {
                iOrder.orderCommit(addressId, gson.toJson(prdIdJson),
                        gson.toJson(msg), "", "", "2", "");
            }
        }
    }

    @OnClick(R.id.rl_address)
    void doAddress() {
        Intent intent = new Intent(mContext, AddessListActivity.class);
        intent.putExtra("address_flag", "1");
        startActivity(intent);
    }

    @OnClick(R.id.btn_buy_to_friend_helper)
    void doFriendHelperBuy() {
        // Same address check and note collection as doPay, but the order data goes to the friend
        // list screen instead of being committed here.
        if (addressId.equals("")) {
            ToastUtil.shortToast(mContext, "您还未选择地址");
        } else {
            ArrayList<String> msg = new ArrayList<>();
            for (int i = 0; i < wBaseRecyclerAdapter.getItemCount(); i++) {
                CartInfoData cartInfoData = wBaseRecyclerAdapter.getList().get(i);
                String details = cartInfoData.getMsg();
                msg.add(details);
            }
            Intent intent = new Intent(mContext, MyFriendListActivity.class);
            intent.putExtra("addressId", addressId);
            intent.putExtra("msg", gson.toJson(msg));
            intent.putExtra("prd", gson.toJson(prdIdJson));
            intent.putExtra("count", count);
            startActivity(intent);
        }
    }


    @OnClick(R.id.btn_buy_to_friend)
    void doBuyToFriend() {
        // Unlike doFriendHelperBuy, no address is needed; an empty addressId is passed on.
        ArrayList<String> msg = new ArrayList<>();
        for (int i = 0; i < wBaseRecyclerAdapter.getItemCount(); i++) {
            CartInfoData cartInfoData = wBaseRecyclerAdapter.getList().get(i);
            String details = cartInfoData.getMsg();
            msg.add(details);
        }
        Intent intent = new Intent(mContext, MyFriendListActivity.class);
        intent.putExtra("addressId", "");
        intent.putExtra("msg", gson.toJson(msg));
        intent.putExtra("prd", gson.toJson(prdIdJson));
        intent.putExtra("count", count);
        startActivity(intent);
    }


    /**
     * Fills the address block from the chosen address and sets addressId, which unlocks the pay
     * and friend-helper buttons.
     */
    @Subscribe
    public void onEvent(AddressChangeEvent event) {
        UserAddress userAddress = event.getUserAddress();
        tvAddress.setText("收货地址：" + userAddress.getProvince() + userAddress.getCity() + userAddress.getArea() + userAddress.getAddress());
        tvName.setText("收货人：" + userAddress.getName());
        tvPhone.setText(userAddress.getPhone());
        addressId = userAddress.getAddress_id();
        tvCreateAddress.setVisibility(View.GONE);
    }

    /**
     * Created in onCreate and used by the pay reply handlers; unregistered in onDestroy.
     */
    private PayUtil mPayUtil;

    @Subscribe
    public void onEvent(StatusChangeEvent event) {
        LogUtil.e("fadsfasfas", "fdasfsa");
        // A status detail of "1" closes this screen; other values are ignored.
        if (event.getDetail().equals("1")) {
            finish();
        }
    }

    /**
     * Shows a success dialog that either opens the order detail screen for the current orderId or
     * simply finishes.
     */
    public void showDialog() {
        TaskSentSuccDialog taskSentSuccDialog = new TaskSentSuccDialog(mContext);
        taskSentSuccDialog.setOnRedPackageOpenListener(new TaskSentSuccDialog.OnRedPackageOpenListener() {
            @Override
            public void onOpen(String content) {
                // Content "2" opens the detail screen before finishing; any other content only
                // finishes.
                if (content.equals("2")) {
                    Intent intent = new Intent(mContext, MyTaskOrderDetailActivity.class);
                    intent.putExtra("classify_id", orderId);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
        taskSentSuccDialog.showDialog(llMain);
    }
}
