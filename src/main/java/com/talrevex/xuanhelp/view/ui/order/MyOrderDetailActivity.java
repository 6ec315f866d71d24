/*
 * Shows one of the user's own orders and lets them act on it. Each onResume requests the order
 * detail, and onActionSucc sorts every reply by its action string. The detail reply fills the
 * header image, address, prices and product list. It also sets the text and visibility of the four
 * bottom buttons from the order status, and stores the status, order numbers, store uid and close
 * reason in fields that the click handlers read later. Paying runs in a chain: wakePay, then
 * PayWayChoiceDialog, then getPayWay or getPayWayWechat, then PayUtil. Each step ends by reloading
 * the detail so the status and buttons catch up.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;
import com.talrevex.xuanhelp.model.order.OrderStoreDetailResult;
import com.talrevex.xuanhelp.model.order.entity.OrderStoreDetailData;
import com.talrevex.xuanhelp.model.order.entity.OrderStoreDetailInfo;
import com.talrevex.xuanhelp.model.order.entity.ProductData;
import com.talrevex.xuanhelp.model.task.TaskSentDetailResult;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.photo.TestUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IOrder;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.CancelReminderDialog;
import com.talrevex.xuanhelp.view.dialog.CircleDeleteDialog;
import com.talrevex.xuanhelp.view.dialog.GoodsReceiveDialog;
import com.talrevex.xuanhelp.view.dialog.OrderCancelDialog;
import com.talrevex.xuanhelp.view.dialog.OrderCancelReasonDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * 我的 订单 详情
 */

@WLayout(layoutId = R.layout.activity_my_order_detail)
public class MyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;

    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;

    @BindView(R.id.iv_head_pic)
    ImageView ivHeadPic;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.sdv_prd_pic)
    SimpleDraweeView sdvPrdPic;

    @BindView(R.id.rlv_prd)
    RecyclerView rlvPrd;

    @BindView(R.id.tv_prd_price)
    TextView tvPrdPrice;

    @BindView(R.id.tv_diff_price)
    TextView tvDiffPrice;

    @BindView(R.id.tv_fee)
    TextView tvFee;

    @BindView(R.id.tv_income)
    TextView tvIncome;

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    @BindView(R.id.tv_order_account)
    TextView tvOrderAccount;

    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;

    @BindView(R.id.tv_order_came)
    TextView tvOrderCame;

    @BindView(R.id.btn_connect)
    Button btnConnect;

    @BindView(R.id.ll_main)
    RelativeLayout llMain;

    @BindView(R.id.ll_remark)
    LinearLayout llRemark;

    @BindView(R.id.tv_remark_content)
    TextView tvRemarkContent;

    @BindView(R.id.ll_show)
    LinearLayout llShow;

    @BindView(R.id.tv_01)
    TextView tv01;

    @BindView(R.id.tv_02)
    TextView tv02;

    @BindView(R.id.tv_03)
    TextView tv03;

    @BindView(R.id.tv_04)
    TextView tv04;

    @BindView(R.id.rl_diff_price)
    RelativeLayout rlDiffPrice;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Controller interfaces built in onCreate with this activity passed in; the action strings
     * handled in onActionSucc (USER_ORDER_DETAIL, ORDER_CLOSE and so on) match the requests these
     * make.
     */
    IOrder iOrder;
    IShop iShop;
    /**
     * Read from the "classify_id" extra; used for the detail, complete, delete and close requests
     * and passed on to the trace and complaint screens under the same key.
     */
    String orderId;
    String userId;
    /**
     * Set only by the detail reply; every click handler calls status.equals, so the buttons rely
     * on a detail reply having arrived first.
     */
    String status;
    String nickName;
    String storeName;
    /**
     * The order number from the detail reply, passed to wakePay; orderNo below is the one returned
     * by WAKE_PAY and sent with the payment request.
     */
    String orderNum;
    /**
     * Price and freight as reported by the detail reply; the modified freight is shown when
     * present, otherwise prdFee.
     */
    String price;
    String modifyPrice;
    String prdFee;
    String modifyFee;
    /**
     * In status "2" the third button opens the cancel-reason dialog only while this is empty; once
     * set, a reminder dialog is shown instead.
     */
    String closeReason;

    PayWayChoiceDialog payWayChoiceDialog;
    WBaseRecyclerAdapter<ProductData> wBaseRecyclerAdapter;

    ICommon iCommon;
    /**
     * Payment state filled from the WAKE_PAY reply and reused when the choice dialog is reopened
     * after the password popup is cancelled.
     */
    String orderNo;
    String payMoney;
    String myMoney;
    /**
     * Starts as "" so the equals checks in PAY_WAY_GET work before any choice; it is set in the
     * payWay callback before the payment request is sent, so the reply can be matched to the
     * chosen way.
     */
    String payWayCode = "";
    /**
     * Payment channels from the server with "left" (balance) inserted at index 0.
     */
    ArrayList<String> list;
    private SelectPopupWindow menuWindow;
    private PayUtil mPayUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderId = getIntent().getStringExtra("classify_id");

        // Called for its effect only; the return value is discarded.
        new TestUtil().getPicList();

        iShop = mController.getiShop(mContext, this);
        iCommon = mController.getiCommen(mContext, this);
        iOrder = mController.getIOrder(mContext, this);

        // Header height is the screen width divided by 3.98, truncated to int: a 1080 px wide
        // screen gives 1080 / 3.98 = 271.36, so 271 px.
        ivHeadPic.getLayoutParams().height = (int) (ScreenUtil.getScreenWidth(mContext) / 3.98);
        initAdapter();
        rlvPrd.setLayoutManager(new LinearLayoutManager(mContext));
        rlvPrd.setAdapter(wBaseRecyclerAdapter);
        // Turning off nested scrolling keeps the product list from taking nested scroll events
        // itself, so scrolling is left to the enclosing layout.
        rlvPrd.setNestedScrollingEnabled(false);

        // Shows the logged-in user's avatar stored in SPUser, not an image from the order.
        sdvPrdPic.setImageURI(UriUtil.getImage(SPUser.getAvatar(mContext)));

        mPayUtil = new PayUtil(this);
        // Both success callbacks show a toast and reload the detail so the header and buttons move
        // past the unpaid state; the failure callbacks do nothing.
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                ToastUtil.shortToast(mContext, "支付成功,等待卖家发货");
                iOrder.userOrderDetail(orderId);
            }

            @Override
            public void onAlipayFail() {

            }

            @Override
            public void onWxpaySucc() {
                ToastUtil.shortToast(mContext, "支付成功,等待卖家发货");
                iOrder.userOrderDetail(orderId);
            }

            @Override
            public void onWxpayFail() {

            }
        });
        // Paired with unregistPay in onDestroy; the listener set above only receives results
        // between these two calls.
        mPayUtil.registPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPayUtil.unregistPay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadingUtil.show(mContext);
        // Runs on every return to the screen, for example after the trace, complaint or
        // account-safety screens, so actions taken there show up here; the loader shown here is
        // hidden in onActionSucc or onActionFail.
        iOrder.userOrderDetail(orderId);
    }

    private void initAdapter() {
        // Starts with an empty list; rows appear once the detail reply calls setList.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ProductData>(mContext, new ArrayList<ProductData>(), R.layout.item_order_detail) {
            @Override
            public void convert(ViewHolder h, ArrayList<ProductData> list, int p) {
                super.convert(h, list, p);

                String theme_img = list.get(p).getTheme_img();
                String item_name = list.get(p).getItem_name();
                String price = list.get(p).getPrice();
                String buy_number = list.get(p).getBuy_number();
                String sku_name = list.get(p).getSku_name();
                String status = list.get(p).getStatus();

                SimpleDraweeView sdvPic = (SimpleDraweeView) h.getView(R.id.sdv_pic);
                TextView tvSkuId = (TextView) h.getView(R.id.tv_sku_id);
                TextView tvCount = (TextView) h.getView(R.id.tv_count);
                TextView tvPrice = (TextView) h.getView(R.id.tv_price);
                TextView tvItemName = (TextView) h.getView(R.id.tv_name);
                Button btnRefund = (Button) h.getView(R.id.btn_refund);

                if (!status.equals("1")) {
                    btnRefund.setVisibility(View.GONE);
                } else {
                    btnRefund.setVisibility(View.GONE);
                }

                tvItemName.setText(item_name);
                // Each row shows price, quantity and model name with fixed prefixes, e.g. price
                // "12.50" is shown as "¥ 12.50" and buy_number "2" as "x 2".
                tvPrice.setText("¥ " + price);
                tvCount.setText("x " + buy_number);
                tvSkuId.setText("型号：" + sku_name);
                sdvPic.setImageURI(UriUtil.getImage(theme_img));
            }
        };
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_connect)
    void doConnect() {
        // Opens a private chat with the store's uid, shown under the store name that the detail
        // reply put in nickName.
        RongIM.getInstance().startConversation(mContext,
                Conversation.ConversationType.PRIVATE, userId, nickName);
    }

    /**
     * Status "1" requests payment, "2" opens the seller chat, "3" confirms receipt through a
     * dialog, and "4" and "5" delete the order through a dialog; any other status does nothing.
     * The replies come back in onActionSucc as WAKE_PAY, ORDER_COMPELETE and ORDER_DELETE.
     */
    @OnClick(R.id.tv_01)
    void doPrimaryAction() {
        if (status.equals("1")) {
            iOrder.wakePay(orderNum);
        } else if (status.equals("2")) {
            RongIM.getInstance().startConversation(mContext,
                    Conversation.ConversationType.PRIVATE, userId, storeName);
        } else if (status.equals("3")) {
            GoodsReceiveDialog cartDeleteDialog = new GoodsReceiveDialog(mContext);
            cartDeleteDialog.setCartDeleteListener(new GoodsReceiveDialog.OnCartDeleteListener() {
                @Override
                public void onDelete() {
                    iOrder.orderComplete(orderId);
                }
            });
            cartDeleteDialog.showDialog(llMain);
        } else if (status.equals("4")) {
            CircleDeleteDialog circleDeleteDialog = new CircleDeleteDialog(mContext);
            circleDeleteDialog.setCartDeleteListener(new CircleDeleteDialog.OnCartDeleteListener() {
                @Override
                public void onDelete() {
                    iOrder.orderDelete(orderId);
                }
            });
            circleDeleteDialog.showDialog(llMain);
        } else if (status.equals("5")) {
            CircleDeleteDialog circleDeleteDialog = new CircleDeleteDialog(mContext);
            circleDeleteDialog.setCartDeleteListener(new CircleDeleteDialog.OnCartDeleteListener() {
                @Override
                public void onDelete() {
                    iOrder.orderDelete(orderId);
                }
            });
            circleDeleteDialog.showDialog(llMain);
        }
    }

    /**
     * Status "1" cancels after confirmation with the fixed reason "无", "2" sends a shipping
     * reminder, and "3" opens the logistics trace for this order.
     */
    @OnClick(R.id.tv_02)
    void doSecondaryAction() {
        if (status.equals("1")) {
            OrderCancelDialog orderCancelDialog = new OrderCancelDialog(mContext);
            orderCancelDialog.setCartDeleteListener(new OrderCancelDialog.OnCartDeleteListener() {
                @Override
                public void onDelete() {
                    iShop.orderClose(orderId, "无");
                }
            });
            orderCancelDialog.showDialog(llMain);
        } else if (status.equals("2")) {
            iOrder.remainderSent(orderId);
        } else if (status.equals("3")) {
            Intent intent = new Intent(mContext, OrderTraceActivity.class);
            intent.putExtra("classify_id", orderId);
            startActivity(intent);
        } else if (status.equals("4")) {

        }
    }

    /**
     * Status "2" offers cancellation with a user-entered reason; status "3" opens the seller chat.
     */
    @OnClick(R.id.tv_03)
    void doTertiaryAction() {
        if (status.equals("1")) {

        } else if (status.equals("2")) {
            if (TextUtils.isEmpty(closeReason)) {
                OrderCancelReasonDialog changeSexDialog = new OrderCancelReasonDialog(mContext);
                changeSexDialog.setCartDeleteListener(new OrderCancelReasonDialog.OnCartDeleteListener() {
                    @Override
                    public void onDelete(String cause) {
                        iShop.orderClose(orderId, cause);
                    }
                });

                changeSexDialog.showDialog(llMain);
                // Returns so the reminder dialog below is not shown on top of the reason dialog.
                return;
            }

            new CancelReminderDialog(mContext).showDialog(llMain);

        } else if (status.equals("3")) {
            RongIM.getInstance().startConversation(mContext,
                    Conversation.ConversationType.PRIVATE, userId, storeName);
        } else if (status.equals("4")) {

        }
    }

    /**
     * Opens the complaint screen for this order, tagged with the type "order".
     */
    @OnClick(R.id.tv_04)
    void doComplain() {
        Intent intent = new Intent(mContext, ComplainMainActivity.class);
        intent.putExtra("classify_id", orderId);
        intent.putExtra("classify_name", "order");
        startActivity(intent);
    }


    @Override
    public void onActionSucc(final Result result) {
        super.onActionSucc(result);
        String action = result.getAction();

        if ("USER_ORDER_DETAIL".equals(action)) {
            // The cast relies on USER_ORDER_DETAIL replies being OrderStoreDetailResult instances.
            OrderStoreDetailData data = ((OrderStoreDetailResult) result).getData();

            OrderStoreDetailInfo info = data.getInfo();
            ArrayList<ProductData> items = data.getItems();

            String user_note = info.getUser_note();
            if (!TextUtils.isEmpty(user_note)) {
                tvRemarkContent.setText(user_note);
                llRemark.setVisibility(View.VISIBLE);
            } else {
                llRemark.setVisibility(View.GONE);
            }

            // With an empty or missing item list the adapter keeps the rows it already had.
            if (!ListUtil.isEmpty(items)) {
                wBaseRecyclerAdapter.setList(items);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }

            String receive_tel = info.getReceive_tel();  //电话
            String create_time = info.getCreate_time();  //下单时间
            price = info.getPrice();
            modifyPrice = info.getModify_price();
            prdFee = info.getFreight_price();
            modifyFee = info.getModify_freight();
            storeName = info.getName();
            String diff_price = info.getDiff_price();
            String total_price = info.getTotal_price();
            String receive_name = info.getReceive_name();
            // Stored in fields because the click handlers read these later; nickName and storeName
            // both hold the store name.
            status = info.getStatus();
            userId = info.getStore_uid();
            nickName = info.getName();
            orderNum = info.getOrder_no();
            closeReason = info.getClose_reason();

            // Statuses "4" and "6" share the completed image; any other value leaves the previous
            // image in place.
            if (status.equals("1")) {
                ivHeadPic.setImageResource(R.mipmap.daifukuan);
            } else if (status.equals("2")) {
                ivHeadPic.setImageResource(R.mipmap.daifahuo);
            } else if (status.equals("3")) {
                ivHeadPic.setImageResource(R.mipmap.yifahuo);
            } else if (status.equals("5")) {
                ivHeadPic.setImageResource(R.mipmap.order_close);
            } else if (status.equals("4") || status.equals("6")) {
                ivHeadPic.setImageResource(R.mipmap.yiwancheng);
            }

            // Button set per status: unpaid shows pay and cancel, "2" shows contact, remind,
            // cancel and complaint, "3" shows confirm, logistics, contact and complaint, and "4"
            // and "5" show delete and complaint. Other statuses leave the buttons as they were.
            if (status.equals("1")) {
                tv01.setVisibility(View.VISIBLE);
                tv01.setText("付款");
                tv02.setVisibility(View.VISIBLE);
                tv02.setText("取消订单");
                tv03.setVisibility(View.GONE);
                tv04.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                tv01.setVisibility(View.VISIBLE);
                tv01.setText("联系卖家");
                tv02.setText("提醒发货");
                tv03.setText("取消订单");
                tv02.setVisibility(View.VISIBLE);
                tv03.setVisibility(View.VISIBLE);
                tv04.setVisibility(View.VISIBLE);
            } else if (status.equals("3")) {
                tv01.setVisibility(View.VISIBLE);
                tv01.setText("确认收货");
                tv02.setVisibility(View.VISIBLE);
                tv02.setText("查看物流");
                tv03.setVisibility(View.VISIBLE);
                tv03.setText("联系卖家");
                tv04.setVisibility(View.VISIBLE);
            } else if (status.equals("4")) {
                tv01.setVisibility(View.VISIBLE);
                tv01.setText("删除订单");
                tv02.setVisibility(View.GONE);
                tv03.setVisibility(View.GONE);
                tv04.setVisibility(View.VISIBLE);
            } else if (status.equals("5")) {
                tv01.setVisibility(View.VISIBLE);
                tv01.setText("删除订单");
                tv02.setVisibility(View.GONE);
                tv03.setVisibility(View.GONE);
                tv04.setVisibility(View.VISIBLE);
            }

            tvName.setText("收货人：" + receive_name + "    " + receive_tel);
            tvAddress.setText(info.getReceive_province() + info.getReceive_city() + info.getReceive_county() + info.getReceive_address());
            tvPrdPrice.setText(price + "元");

            // The difference row is shown only when modifyPrice is non-null and not "0" or "0.00".
            // For example "5.00" shows diff_price, while null leaves the row's visibility
            // unchanged.
            if (modifyPrice != null) {
                if (modifyPrice.equals("0") || modifyPrice.equals("0.00")) {
                    rlDiffPrice.setVisibility(View.GONE);
                } else {
                    rlDiffPrice.setVisibility(View.VISIBLE);
                    tvDiffPrice.setText(diff_price + "元");
                }
            }


            // A modified freight, when present, takes the place of the original freight.
            if (modifyFee != null) {
                tvFee.setText(modifyFee + "元");
            } else {
                tvFee.setText(prdFee + "元");
            }
            tvIncome.setText(total_price + "元");
            tvOrderNum.setText("订单编号：" + orderNum);
            tvOrderAccount.setText("下单账号：" + receive_tel);
            // create_time is in seconds and is multiplied by 1000 for CalendarUtil: "120" becomes
            // 120000 ms. A null or non-numeric value makes parseLong throw.
            tvOrderCreateTime.setText("下单时间：" + CalendarUtil.getCurrentDate(Long.valueOf(Long.parseLong(create_time) * 1000L)));

            llShow.setVisibility(View.VISIBLE);

        } else if ("WAKE_PAY".equals(action)) {
            LoadingUtil.hide();
            // The WAKE_PAY reply is cast to TaskSentDetailResult, and its data carries the
            // password flag, order number, amount, balance and channels.
            PayDetailData data = ((TaskSentDetailResult) result).getData();

            final String pwdPayCode = data.getPwd();
            orderNo = data.getOrder_no();    //订单号
            payMoney = data.getAmount();     //支付金额
            myMoney = data.getBalance();
            data.getBalance();
            list = data.getChannel();
            // Inserting "left" at index 0 lists balance payment first in the dialog; the payWay
            // callback handles it in the "left" branch.
            list.add(0, "left");

            payWayChoiceDialog = new PayWayChoiceDialog(mContext);
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String way, final String money) {
                    // A balance payment needs pwdPayCode to equal "true"; otherwise the user is
                    // sent to MyAccountSafeActivity and nothing is requested.
                    if (way.equals("left")) {

                        if (!pwdPayCode.equals("true")) {
                            ToastUtil.longToast(mContext, "请先设置支付密码");
                            Intent intent = new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent);
                            return;
                        }

                        payWayCode = "left";
                        // A confirmed entry sends a balance payment with the MD5 digest of the
                        // entered password; a "cancel" result reopens the choice dialog with the
                        // saved list and amounts.
                        menuWindow = new SelectPopupWindow((Activity) mContext, new SelectPopupWindow.OnPopWindowClickListener() {
                            @Override
                            public void onPopWindowClickListener(String string, boolean isRight) {
                                if (isRight) {
                                    iCommon.getPayWay(money, "balance", "shop", orderNo, MD5.digest(string));
                                } else {
                                    if (string.equals("cancel")) {
                                        payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
                                    }
                                }
                            }
                        });
                        menuWindow.setTitle("请输入支付密码");
                        //显示窗口
                        Rect frame = new Rect();
                        //注意要在窗口中调用方法
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                        // Despite its name this holds the decor view height, and the bottom offset
                        // is that height minus the visible frame's bottom. A 1920 px decor view
                        // with a visible bottom at 1800 gives an offset of 120 px, which lifts the
                        // popup above the area outside the visible frame.
                        int menuWindowWidth = getWindow().getDecorView().getHeight();
                        menuWindow.showAtLocation(getWindow().getDecorView(),
                                Gravity.BOTTOM, 0, menuWindowWidth - frame.bottom);
                    } else if (way.equals("alipay")) {
                        payWayCode = "alipay";
                        iCommon.getPayWay(money, "alipay", "shop", orderNo, "");
                    } else if (way.equals("weixin")) {
                        payWayCode = "weixin";
                        // WeChat uses its own request, whose reply arrives as PAY_WAY_GET_WECHAT
                        // rather than PAY_WAY_GET.
                        iCommon.getPayWayWechat(money, "weixin", "shop", orderNo, "");
                    } else if (way.equals("cancel")) {
                        payWayChoiceDialog.cancel();
                    }
                }
            });
            payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
        } else if ("PAY_WAY_GET".equals(action)) {

            Log.e("dfasfdasfas", payWayCode + "--");

            // The reply is read according to payWayCode, which was set when the way was chosen.
            // Alipay hands the pay string to PayUtil, and its listener reloads the detail on
            // success. Balance is treated as paid at once and reloads the detail here.
            if (payWayCode.equals("alipay")) {
                String pay = ((AlipayResult) result).getData().getPay();
                mPayUtil.doAlipay(pay);
            } else if (payWayCode.equals("left")) {
                ToastUtil.shortToast(mContext, "支付成功，等待卖家发货");
                iOrder.userOrderDetail(orderId);
            } else if (payWayCode.equals("weixin")) {

            }
        } else if ("PAY_WAY_GET_WECHAT".equals(action)) {
            // The WeChat order info goes to PayUtil, whose onWxpaySucc reloads the detail.
            WXPayInfo pay = ((WechatPayResult) result).getData().getPay();
            mPayUtil.doWxpay(pay);
        } else if ("ORDER_DELETE".equals(action)) {
            ToastUtil.shortToast(mContext, "删除成功");
            // The order no longer exists, so the screen closes instead of reloading.
            finish();
        } else if ("ORDER_COMPELETE".equals(action)) {
            // Completing or closing changes the status, so the detail is fetched again to redraw
            // the header and buttons.
            iOrder.userOrderDetail(orderId);
        } else if ("ORDER_CLOSE".equals(action)) {
            iOrder.userOrderDetail(orderId);
        } else if ("REMINDER_SENT".equals(action)) {
            ToastUtil.longToast(mContext, "已提醒卖家发货");
        }
        // Runs after every successful action, including payment and reminder replies, and hides
        // the loader shown in onResume.
        llShow.setVisibility(View.VISIBLE);
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Shows the message from the failed result and hides the loader.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();

    }
}
