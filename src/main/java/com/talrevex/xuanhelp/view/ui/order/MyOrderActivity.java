/*
 * Lists orders page by page under five status tabs and gives each order row the action buttons
 * that fit its status: pay, cancel, remind, confirm receipt, delete, contact seller or complain.
 * The tab position (type) and page number are shared by the tab listener, pull-to-refresh,
 * load-more, onResume and every result handler, and each reload resets page to 1 before asking
 * IOrder for that page. Server replies come back through onActionSucc and onActionFail, which
 * branch on the action string of the Result. Paying runs in a fixed order: wakePay gives WAKE_PAY,
 * which opens a channel chooser, which calls getPayWay or getPayWayWechat, whose result goes to
 * PayUtil; the PayUtil success callback then reloads the first page.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;
import com.talrevex.xuanhelp.model.order.MyOrderResult;
import com.talrevex.xuanhelp.model.order.entity.MyOrderData;
import com.talrevex.xuanhelp.model.order.entity.OrderPrdData;
import com.talrevex.xuanhelp.model.shop.entity.CartInfoData;
import com.talrevex.xuanhelp.model.task.TaskSentDetailResult;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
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
import com.talrevex.xuanhelp.view.dialog.CancelReminderDialog;
import com.talrevex.xuanhelp.view.dialog.CircleDeleteDialog;
import com.talrevex.xuanhelp.view.dialog.GoodsReceiveDialog;
import com.talrevex.xuanhelp.view.dialog.OrderCancelDialog;
import com.talrevex.xuanhelp.view.dialog.OrderCancelReasonDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.dialog.TaskSentSuccDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskOrderDetailActivity;
import com.talrevex.xuanhelp.view.ui.order.taskOrder.PrdCommentActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingStoreDetailActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * Screen whose list content is driven by the pair (type, page); any new server request must set
 * both before calling userOrder, or results will be merged into the wrong list.
 */
@WLayout(layoutId = R.layout.activity_my_order)
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TitleView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * The index of each label is sent as the order type: "0" all, "1" awaiting payment, "2"
     * awaiting shipment, "3" awaiting receipt, "4" completed.
     */
    private final String[] tabs = {"全部", "待付款", "待发货", "待收货", "已完成"};
    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    /**
     * Outer adapter for order rows; onActionSucc replaces its list when page is 1 and appends to
     * it on later pages.
     */
    WBaseRecyclerAdapter<MyOrderData> wBaseRecyclerAdapter;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Both controllers are built with this activity as the listener; the actions handled in
     * onActionSucc (USER_ORDER, ORDER_CLOSE, WAKE_PAY and so on) are the replies to their calls.
     */
    IOrder iOrder;
    IShop iShop;
    /**
     * Current tab position as a string; it starts at "0" to match the first tab, which is selected
     * before any listener exists.
     */
    String type = "0";
    /**
     * One-based page of the current tab; page == 1 tells onActionSucc to replace the list rather
     * than append, and onActionFail steps it back after a failed load-more.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controllers must exist before onResume runs, because onResume makes the first
        // userOrder request.
        iOrder = mController.getIOrder(mContext, this);
        iShop = mController.getiShop(mContext, this);
        iCommon = mController.getiCommen(mContext, this);

        tvTitle.setFunctionText("退货/售后");
        // The tabs are added before the listener is attached, so the automatic selection of the
        // first tab sends no request; onResume does the first load instead.
        for (int i = 0; i < tabs.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every case sends the tab position as the type and page "1", so switching tabs
                // always starts again from the first page; for example, the third tab sends type
                // "2", page "1".
                page = 1;
                type = tab.getPosition() + "";
                switch (tab.getPosition()) {
                    case 0:
                        //全部
                        iOrder.userOrder(tab.getPosition() + "", "1");
                        break;
                    case 1:
                        //待付款
                        iOrder.userOrder(tab.getPosition() + "", "1");
                        break;
                    case 2:
                        //待发货
                        iOrder.userOrder(tab.getPosition() + "", "1");
                        break;
                    case 3:
                        //待收货
                        iOrder.userOrder(tab.getPosition() + "", "1");
                        break;
                    case 4:
                        //已完成
                        iOrder.userOrder(tab.getPosition() + "", "1");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initAdapter();
        ArrayList<CartInfoData> list = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            list.add(new CartInfoData());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
        };
        rvFavPrd.setLayoutManager(layoutManager);
        rvFavPrd.setAdapter(wBaseRecyclerAdapter);

        // The empty view shows until the first USER_ORDER result arrives; after that onActionSucc
        // switches between it and the refresh layout.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The header closes after 1500 ms whether or not the reply has arrived; resetting
                // page to 1 makes the reply replace the list.
                refreshlayout.finishRefresh(1500);
                page = 1;
                iOrder.userOrder(type, page + "");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request; if it fails, onActionFail lowers it again, so
                // a failed request for page 3 leaves page at 2 and the next pull asks for 3 again.
                refreshlayout.finishLoadMore(1500);
                page++;
                iOrder.userOrder(type, String.valueOf(page));
            }
        });

        // PayUtil is registered here and unregistered in onDestroy; each success callback reloads
        // the first page of the current tab, while the failure callbacks do nothing.
        mPayUtil = new PayUtil(this);

        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                ToastUtil.shortToast(mContext, "支付成功,等待卖家发货");
                page = 1;
                iOrder.userOrder(type, page + "");
            }

            @Override
            public void onAlipayFail() {

            }

            @Override
            public void onWxpaySucc() {
                ToastUtil.shortToast(mContext, "支付成功,等待卖家发货");
                page = 1;
                iOrder.userOrder(type, page + "");
            }

            @Override
            public void onWxpayFail() {

            }
        });
        mPayUtil.registPay();

        // The title's function text (returns/after-sales) opens ServiceActivity.
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                Intent intent = new Intent(mContext, ServiceActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registPay in onCreate so PayUtil stops calling back into a destroyed
        // activity.
        mPayUtil.unregistPay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and every time the screen returns, so changes made in the detail,
        // comment, complaint or payment screens appear; it reloads page 1 of whichever tab is
        // current.
        page = 1;
        iOrder.userOrder(type, "1");
    }

    private void initAdapter() {
        // The adapter starts with an empty list; rows only appear once a USER_ORDER result calls
        // setList.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<MyOrderData>(mContext, new ArrayList<>(), R.layout.item_my_order) {

            @Override
            public void convert(ViewHolder holder, ArrayList<MyOrderData> o, int position) {
                super.convert(holder, o, position);
                MyOrderData orderdata = o.get(position);
                ArrayList<OrderPrdData> prdData = orderdata.getItem();
                String store_name = orderdata.getStore_name();
                String order_id = orderdata.getOrder_id();
                String status = orderdata.getStatus();
                String store_id = orderdata.getStore_id();
                String store_uid = orderdata.getStore_uid();
                String orderNum = orderdata.getOrder_no();
                String is_modify = orderdata.getIs_modify();
                RecyclerView rvItem = holder.getView(R.id.rl_item);
                String close_reason = orderdata.getClose_reason();
                RelativeLayout rl_store = holder.getView(R.id.rl_store);
                TextView shop_name = holder.getView(R.id.shop_name);
                TextView tv_price_prd = holder.getView(R.id.tv_price_prd);
                TextView tv_price_prd_new = holder.getView(R.id.tv_price_prd_new);
                TextView tv_status = holder.getView(R.id.tv_status);
                shop_name.setText(store_name);
                TextView tv_01 = holder.getView(R.id.tv_01);
                TextView tv_02 = holder.getView(R.id.tv_02);
                TextView tv_03 = holder.getView(R.id.tv_03);
                TextView tv_04 = holder.getView(R.id.tv_04);
                String old_total_price = orderdata.getOld_total_price();
                String old_freight = orderdata.getOld_freight();

                String new_total_price = orderdata.getNew_total_price();
                String new_freight = orderdata.getNew_freight();
                // is_modify must be non-null because equals is called on it; "0" shows only the
                // original total, and any other value crosses out the original and shows the
                // changed price, e.g. old 100 with freight 10 gives a struck "原价: ¥ 100 (运费金额 ¥
                // 10)" above the new total.
                if (is_modify.equals("0")) {
                    tv_price_prd.setVisibility(View.GONE);
                    tv_price_prd_new.setText("合计 ： ¥ " + old_total_price + " (运费金额 ¥ " + old_freight + ")");
                } else {
                    tv_price_prd.setVisibility(View.VISIBLE);
                    tv_price_prd.setText("原价: ¥ " + old_total_price + " (运费金额 ¥ " + old_freight + ")");
                    tv_price_prd.getPaint().setFlags(tv_price_prd.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_price_prd_new.setText("修改后价格： ¥ " + new_total_price + " (运费金额" + new_freight + ")");
                }


                // The status code picks the label and button set: 1 pay/cancel; 2 contact
                // seller/remind/cancel plus tv_04; 3 confirm receipt/logistics/contact seller plus
                // tv_04; 4 delete plus tv_04; 5 delete only. The click handlers below branch on
                // the same codes, so the text and the action for a given button must be changed
                // together.
                if (status.equals("1")) {
                    tv_status.setText("待付款");
                    tv_01.setVisibility(View.VISIBLE);
                    tv_01.setText("付款");
                    tv_02.setVisibility(View.VISIBLE);
                    tv_02.setText("取消订单");
                    tv_03.setVisibility(View.GONE);
                    tv_04.setVisibility(View.GONE);
                } else if (status.equals("2")) {
                    tv_status.setText("待发货");
                    tv_01.setVisibility(View.VISIBLE);
                    tv_01.setText("联系卖家");
                    tv_02.setText("提醒发货");
                    tv_03.setText("取消订单");
                    tv_02.setVisibility(View.VISIBLE);
                    tv_03.setVisibility(View.VISIBLE);
                    tv_04.setVisibility(View.VISIBLE);
                } else if (status.equals("3")) {
                    tv_status.setText("已发货");
                    tv_01.setVisibility(View.VISIBLE);
                    tv_01.setText("确认收货");
                    tv_02.setVisibility(View.VISIBLE);
                    tv_02.setText("查看物流");
                    tv_03.setVisibility(View.VISIBLE);
                    tv_03.setText("联系卖家");
                    tv_04.setVisibility(View.VISIBLE);
                } else if (status.equals("4")) {
                    tv_status.setText("已完成");
                    tv_01.setVisibility(View.VISIBLE);
                    tv_01.setText("删除订单");
                    tv_02.setVisibility(View.GONE);
                    tv_03.setVisibility(View.GONE);
                    tv_04.setVisibility(View.VISIBLE);
                } else if (status.equals("5")) {
                    tv_status.setText("订单已取消");
                    tv_01.setVisibility(View.VISIBLE);
                    tv_01.setText("删除订单");
                    tv_02.setVisibility(View.GONE);
                    tv_03.setVisibility(View.GONE);
                    tv_04.setVisibility(View.GONE);
                }
                // The first button's action follows the same status code as its label.
                tv_01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For unpaid orders wakePay is called with the order number; its WAKE_PAY
                        // reply opens the payment channel chooser in onActionSucc.
                        if (status.equals("1")) {
                            //付款
                            iOrder.wakePay(orderNum);
                        } else if (status.equals("2")) {
                            // Opens a private RongIM chat with the store owner's user id, titled
                            // with the store name.
                            RongIM.getInstance().startConversation(mContext,
                                    Conversation.ConversationType.PRIVATE, store_uid, store_name);
                        } else if (status.equals("3")) {
                            //确认收货
                            GoodsReceiveDialog orderCancelDialog = new GoodsReceiveDialog(mContext);
                            // Completion is sent only after the dialog is confirmed; the
                            // ORDER_COMPELETE reply reloads page 1.
                            orderCancelDialog.setCartDeleteListener(new GoodsReceiveDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {
                                    iOrder.orderComplete(order_id);
                                }
                            });
                            orderCancelDialog.showDialog(llMain);

                        } else if (status.equals("4")) {
                            //删除订单
                            CircleDeleteDialog circleDeleteDialog = new CircleDeleteDialog(mContext);
                            // Delete is sent only after confirmation; the ORDER_DELETE reply
                            // reloads page 1.
                            circleDeleteDialog.setCartDeleteListener(new CircleDeleteDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {
                                    iOrder.orderDelete(order_id);
                                }
                            });
                            circleDeleteDialog.showDialog(llMain);
                        } else if (status.equals("5")) {
                            //删除订单
                            CircleDeleteDialog circleDeleteDialog = new CircleDeleteDialog(mContext);
                            // Cancelled orders use the same delete flow as completed ones.
                            circleDeleteDialog.setCartDeleteListener(new CircleDeleteDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {
                                    iOrder.orderDelete(order_id);
                                }
                            });
                            circleDeleteDialog.showDialog(llMain);
                        }
                    }
                });
                tv_02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status.equals("1")) {
                            //取消订单
                            OrderCancelDialog orderCancelDialog = new OrderCancelDialog(mContext);
                            // Unpaid orders are closed without asking for a reason; the fixed
                            // reason "无" (none) is sent and the ORDER_CLOSE reply reloads page 1.
                            orderCancelDialog.setCartDeleteListener(new OrderCancelDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {
                                    iShop.orderClose(order_id, "无");
                                }
                            });
                            orderCancelDialog.showDialog(llMain);
                        } else if (status.equals("2")) {
                            //提醒发货
                            iOrder.remainderSent(order_id);
                        } else if (status.equals("3")) {
                            //查看物流
                            Intent intent = new Intent(mContext, OrderTraceActivity.class);
                            // The logistics screen receives the order id under the key
                            // "classify_id".
                            intent.putExtra("classify_id", order_id);
                            startActivity(intent);
                        } else if (status.equals("4")) {

                        }
                    }
                });

                tv_03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status.equals("1")) {

                        } else if (status.equals("2")) {
                            //取消订单
                            if (TextUtils.isEmpty(close_reason)) {
                                OrderCancelReasonDialog orderCancelDialog = new OrderCancelReasonDialog(mContext);
                                orderCancelDialog.setCartDeleteListener(new OrderCancelReasonDialog.OnCartDeleteListener() {
                                    @Override
                                    public void onDelete(String reason) {
                                        ToastUtil.longToast(mContext, "取消订单申请已发送，等待卖家确认");
                                        iShop.orderClose(order_id, reason);
                                    }
                                });
                                orderCancelDialog.showDialog(llMain);
                            } else {
                                CancelReminderDialog orderCancelDialog = new CancelReminderDialog(mContext);
                                orderCancelDialog.showDialog(llMain);
                            }
                        } else if (status.equals("3")) {
                            //联系卖家
                            RongIM.getInstance().startConversation(mContext,
                                    Conversation.ConversationType.PRIVATE, store_uid, store_name);
                        } else if (status.equals("4")) {

                        }
                    }
                });

                tv_04.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The complaint screen gets the order id plus classify_name "order" to
                        // mark what is being complained about.
                        Intent intent = new Intent(mContext, ComplainMainActivity.class);
                        intent.putExtra("classify_id", order_id);
                        intent.putExtra("classify_name", "order");
                        startActivity(intent);
                    }
                });

                // A new inner adapter is built on every bind for the order's product lines, so
                // nothing from a recycled row's items carries over.
                WBaseRecyclerAdapter wBaseRecyclerAdapter01 = new WBaseRecyclerAdapter<OrderPrdData>(mContext, new ArrayList<>(), R.layout.item_prd_order) {

                    @Override
                    public void convert(ViewHolder holder, ArrayList<OrderPrdData> o, int position) {
                        super.convert(holder, o, position);
                        OrderPrdData cartItemPrdData = o.get(position);
                        String theme_img = cartItemPrdData.getTheme_img();
                        String item_name = cartItemPrdData.getItem_name();

                        String sku_name = cartItemPrdData.getSku_name();
                        String price = cartItemPrdData.getPrice();
                        String buy_number = cartItemPrdData.getBuy_number();
                        String id = cartItemPrdData.getId();
                        // This status belongs to the product line and hides the outer order status
                        // inside this method.
                        String status = cartItemPrdData.getStatus();

                        SimpleDraweeView sdvPic = holder.getView(R.id.sdv_pic);
                        sdvPic.setImageURI(UriUtil.getImage(SPUser.getAvatar(mContext)));
                        TextView tvName = holder.getView(R.id.tv_name);
                        TextView tvSku = holder.getView(R.id.tv_sku);
                        TextView tvPrice = holder.getView(R.id.tv_price);
                        TextView tvSales = holder.getView(R.id.tv_sales);
                        LinearLayout llClick = holder.getView(R.id.ll_click);
                        TextView tv_comment = holder.getView(R.id.tv_comment);
                        sdvPic.setImageURI(UriUtil.getImage(theme_img));
                        tvName.setText(item_name);
                        tvSku.setText("型号:" + sku_name);
                        tvPrice.setText("¥ " + price);
                        tvSales.setText("x" + buy_number);

                        // The comment button shows only for product lines whose own status is "4";
                        // it must be non-null because equals is called on it.
                        if (status.equals("4")) {
                            tv_comment.setVisibility(View.VISIBLE);
                        } else {
                            tv_comment.setVisibility(View.GONE);
                        }
                        tv_comment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, PrdCommentActivity.class);
                                // The whole OrderPrdData object is put in the intent, which
                                // compiles only because it is Serializable or Parcelable.
                                intent.putExtra("classify_id", cartItemPrdData);
                                startActivity(intent);
                            }
                        });
                        llClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a product line opens the detail of its parent order, not
                                // of the item.
                                Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                                intent.putExtra("classify_id", order_id);
                                startActivity(intent);
                            }
                        });

                    }

                };
                // Vertical scrolling is turned off so the inner list lays out at full height and
                // only the outer list scrolls.
                rvItem.setLayoutManager(new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                rvItem.setAdapter(wBaseRecyclerAdapter01);

                // With no product lines the new inner adapter stays empty.
                if (!ListUtil.isEmpty(prdData)) {
                    wBaseRecyclerAdapter01.setList(prdData);
                    wBaseRecyclerAdapter01.notifyDataSetChanged();
                }


                // The store header opens the store page by store_id.
                rl_store.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShoppingStoreDetailActivity.class);
                        intent.putExtra("classify_id", store_id);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    @OnClick(R.id.rl_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("USER_ORDER".equals(action)) {
            // The USER_ORDER reply is cast to MyOrderResult, so that controller must always return
            // that type for this action.
            ArrayList<MyOrderData> myOrderData = ((MyOrderResult) result).getData();
            if (!ListUtil.isEmpty(myOrderData)) {
                stateView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the list and later pages append; for example, 10 rows on page 2
                // added to 10 existing rows gives 20.
                if (page == 1) {
                    wBaseRecyclerAdapter.setList(myOrderData);
                } else {
                    wBaseRecyclerAdapter.addDatas(myOrderData);
                }
                wBaseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty first page clears the list and shows the empty view; an empty later
                // page keeps the list, and only on the "all" tab shows the all-loaded toast and
                // turns off further load-more. page is not stepped back here, so the next pull
                // asks for the page after it.
                if (page == 1) {
                    refreshLayout.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    wBaseRecyclerAdapter.setList(new ArrayList<>());
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }

                    if (type.equals("0")) {
                        Toast.makeText(mContext, "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }
        } else if ("ORDER_CLOSE".equals(action)) {
            page = 1;
            iOrder.userOrder(type, page + "");
        } else if ("WAKE_PAY".equals(action)) {
            // Hides the loading indicator that belongs to the payment request.
            LoadingUtil.hide();
            // The WAKE_PAY reply is cast to TaskSentDetailResult; pwd must equal "true" before
            // balance payment is allowed.
            PayDetailData wakePayResult = ((TaskSentDetailResult) result).getData();
            String pwdPayCode = wakePayResult.getPwd();

            // Amount, balance, order number and channels go into fields so the password popup can
            // reopen the same chooser when it is cancelled.
            orderId = wakePayResult.getOrder_no();
            payMoney = wakePayResult.getAmount();
            myMoney = wakePayResult.getBalance();
            list = wakePayResult.getChannel();

            // "left" is put first as the balance option; payWay handles the channel ids "left",
            // "alipay", "weixin" and "cancel".
            list.add(0, "left");
            payWayChoiceDialog = new PayWayChoiceDialog(mContext);
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String classify_id, String money) {
                    if (classify_id.equals("left")) {
                        // Without a payment password the user is sent to the account security
                        // screen and no payment starts.
                        if (!pwdPayCode.equals("true")) {
                            ToastUtil.longToast(mContext, "请先设置支付密码");
                            Intent intent = new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // payWayCode tells the PAY_WAY_GET handler which flow this reply belongs
                        // to, so it must be set before the request is made.
                        payWayCode = "left";
                        menuWindow = new SelectPopupWindow((Activity) mContext, new SelectPopupWindow.OnPopWindowClickListener() {
                            @Override
                            public void onPopWindowClickListener(String data, boolean choice) {
                                if (choice) {
                                    // The entered password is sent only as its MD5 digest, with
                                    // channel "balance" and scene "shop".
                                    iCommon.getPayWay(money, "balance", "shop", orderId, MD5.digest(data));
                                } else {
                                    // Cancelling the password popup reopens the chooser with the
                                    // stored list, amount and balance.
                                    if (data.equals("cancel")) {
                                        payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
                                    }
                                }
                            }
                        });
                        menuWindow.setTitle("请输入支付密码");
                        // bottom - frame.bottom is the height hidden below the visible window
                        // area, such as a navigation bar; with a decor height of 1920 and a
                        // visible bottom of 1794 the popup is raised by 126 px.
                        Rect frame = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                        int bottom = getWindow().getDecorView().getHeight();
                        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, bottom - frame.bottom);
                    } else if (classify_id.equals("alipay")) {
                        payWayCode = "alipay";
                        iCommon.getPayWay(money, "alipay", "shop", orderId, "");
                    } else if (classify_id.equals("weixin")) {
                        payWayCode = "weixin";
                        // WeChat Pay uses its own request, whose reply arrives as
                        // PAY_WAY_GET_WECHAT instead of PAY_WAY_GET.
                        iCommon.getPayWayWechat(money, "weixin", "shop", orderId, "");
                    } else if (classify_id.equals("cancel")) {
                        payWayChoiceDialog.cancel();
                    }
                }
            });
            payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
        } else if ("PAY_WAY_GET".equals(action)) {
            Log.e("dfasfdasfas", payWayCode + "--");
            // The reply type depends on the chosen channel: for Alipay it is cast to AlipayResult
            // and its pay string goes to PayUtil, whose callback reloads later; for balance the
            // reply itself means payment succeeded, so the list reloads at once.
            if (payWayCode.equals("alipay")) {
                String pay = ((AlipayResult) result).getData().getPay();
                mPayUtil.doAlipay(pay);
            } else if (payWayCode.equals("left")) {
                ToastUtil.shortToast(mContext, "支付成功，等待卖家发货");
                page = 1;
                iOrder.userOrder(type, page + "");
            } else if (payWayCode.equals("weixin")) {

            }
        } else if ("PAY_WAY_GET_WECHAT".equals(action)) {
            // The WeChat payment parameters go to PayUtil; success comes back through onWxpaySucc,
            // which reloads page 1.
            WXPayInfo pay1 = ((WechatPayResult) result).getData().getPay();
            mPayUtil.doWxpay(pay1);
        } else if ("ORDER_DELETE".equals(action)) {
            // After a delete the current tab reloads from page 1 so the removed order disappears.
            page = 1;
            iOrder.userOrder(type, page + "");
        } else if ("ORDER_COMPELETE".equals(action)) {
            // After confirming receipt the current tab reloads from page 1 so the order shows
            // under its new status.
            page = 1;
            iOrder.userOrder(type, page + "");
        } else if ("REMINDER_SENT".equals(action)) {
            // Reminders only show a toast; the list is not reloaded.
            ToastUtil.longToast(mContext, "已提醒卖家发货");
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        if ("USER_ORDER".equals(result.getAction()) && page > 1) {
            page--;
        }
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }


    /**
     * Payment state written by the WAKE_PAY handler and read by the chooser and password
     * callbacks; payWayCode starts as "" so the equals calls in the PAY_WAY_GET handler work
     * before any choice is made.
     */
    ICommon iCommon;
    String payMoney;
    String myMoney;
    String orderId;
    ArrayList<String> list;
    PayWayChoiceDialog payWayChoiceDialog;
    private SelectPopupWindow menuWindow;
    private PayUtil mPayUtil;
    String payWayCode = "";

    /**
     * Shows the success dialog; choice "2" opens the task order detail for orderId and closes this
     * screen, and any other choice just closes it. orderId is only set by a WAKE_PAY reply, so it
     * is null before a payment has started.
     */
    public void showDialog() {
        TaskSentSuccDialog taskSentSuccDialog = new TaskSentSuccDialog(mContext);
        taskSentSuccDialog.setOnRedPackageOpenListener(new TaskSentSuccDialog.OnRedPackageOpenListener() {
            @Override
            public void onOpen(String classify_id) {
                if (classify_id.equals("2")) {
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
