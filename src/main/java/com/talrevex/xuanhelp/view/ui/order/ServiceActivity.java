/*
 * Shows the user's shop orders as a tabbed, paged list and lets each row pay, cancel, confirm
 * receipt, delete, trace, complain about or refund an order. Tab selection, pull-to-refresh,
 * load-more and onResume all request a page through iOrder.userOrder(type, page), and the shared
 * fields type and page decide how onActionSucc merges the returned rows. Row buttons call the
 * order, shop and common controllers, and their results come back to onActionSucc keyed by an
 * action string; most of those branches reload page 1. Payment runs from wakePay through a
 * channel-choice dialog to a pay request, with payWayCode carrying the chosen channel from request
 * to response. PayUtil is registered in onCreate and unregistered in onDestroy so its success
 * callbacks can reload the list.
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
import com.talrevex.xuanhelp.view.dialog.CircleDeleteDialog;
import com.talrevex.xuanhelp.view.dialog.GoodsReceiveDialog;
import com.talrevex.xuanhelp.view.dialog.OrderCancelDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.dialog.TaskSentSuccDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskOrderDetailActivity;
import com.talrevex.xuanhelp.view.ui.mine.ProgressCheckActivity;
import com.talrevex.xuanhelp.view.ui.mine.RefundActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingStoreDetailActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_service)
public class ServiceActivity extends BaseActivity {
    /**
     * Outer list adapter; initAdapter fills in its per-row binding, and onActionSucc replaces or
     * appends its rows.
     */
    WBaseRecyclerAdapter<MyOrderData> wBaseRecyclerAdapter;
    @BindView(R.id.tvTitle)
    TitleView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    /**
     * Controllers from mController; their results arrive in onActionSucc or onActionFail, because
     * this activity is passed to them as the callback.
     */
    IOrder iOrder;
    ICommon iCommon;
    IShop iShop;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Tab titles; a tab's index is sent as the order type, so the order of this array must match
     * the type codes the list request expects.
     */
    private final String[] tabs={"全部","待付款","待发货","待收货","待评价"};
    /**
     * Current order type sent with every list request; it starts at "5", which no tab produces,
     * and only a tab selection changes it, to "0" to "4".
     */
    String type="5";
    /**
     * Page number of the last list request; 1 means replace the list and anything higher means
     * append.
     */
    int page=1;
    /**
     * Pay channel picked in the choice dialog, kept so the shared "PAY_WAY_GET" response can be
     * routed to the right branch.
     */
    String payWayCode="";
    /**
     * Wires tabs, list, refresh and payment callbacks; the controllers must be created before any
     * listener that calls iOrder can fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iOrder=mController.getIOrder(mContext,this);
        iShop=mController.getiShop(mContext,this);
        iCommon=mController.getiCommen(mContext,this);

        // Tabs are added before the selected listener, so adding them fires no list requests.
        for(int i=0;i<tabs.length;i++){
            tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
        }
        // Selecting a tab resets to page 1 and loads that tab's orders; for example picking the
        // third tab sets type to "2" and calls userOrder("2","1").
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page=1;
                type=""+tab.getPosition();

                // Every case makes the same call with the tab position, so the switch only limits
                // requests to positions 0 to 4.
                switch (tab.getPosition()) {
                    //0全部 1待付款 2待发货 3待收货 4待评价
                    case 0:
                        iOrder.userOrder(""+tab.getPosition(),"1");
                        break;
                    case 1:
                        iOrder.userOrder(""+tab.getPosition(),"1");
                        break;
                    case 2:
                        iOrder.userOrder(""+tab.getPosition(),"1");
                        break;
                    case 3:
                        iOrder.userOrder(""+tab.getPosition(),"1");
                        break;
                    case 4:
                        iOrder.userOrder(""+tab.getPosition(),"1");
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


        ArrayList<CartInfoData> arrayList=new ArrayList<>();
        for (int i=0;i<18;i++){
            arrayList.add(new CartInfoData());
        }
        // Outer list scrolls normally; only the nested per-order product lists disable vertical
        // scrolling.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(mContext){

                };
        rvFavPrd.setLayoutManager(layoutManager);
        rvFavPrd.setAdapter(wBaseRecyclerAdapter);
        // The empty layout is shown until the first list response arrives; onActionSucc then
        // toggles stateView and refreshLayout visibility.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh spinner is closed after 1500 ms on a timer, not when the response
                // arrives.
                refreshlayout.finishRefresh(1500);
                page=1;
                iOrder.userOrder(type,""+page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more closes its spinner after 1500 ms as well, then asks for the next page;
                // if that request fails, onActionFail hands the page number back.
                refreshlayout.finishLoadMore(1500);
                page++;
                iOrder.userOrder(type,String.valueOf(page));

            }
        });

        mPayUtil=new PayUtil(this);
        // Successful Alipay or WeChat payments show a toast and reload page 1 of the current type
        // so the paid order shows its new status; failures do nothing here.
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                ToastUtil.shortToast(mContext,"支付成功,等待卖家发货");
                page=1;
                iOrder.userOrder(type,""+page);
            }

            @Override
            public void onAlipayFail() {

            }

            @Override
            public void onWxpaySucc() {
                ToastUtil.shortToast(mContext,"支付成功,等待卖家发货");
                page=1;
                iOrder.userOrder(type,""+page);
            }

            @Override
            public void onWxpayFail() {

            }
        });
        // Registration must happen before any doAlipay or doWxpay call so the listener above
        // receives the outcome.
        mPayUtil.registPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with registPay in onCreate; both use the same mPayUtil instance.
        mPayUtil.unregistPay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every return to the screen, which also picks up changes made
        // in the detail, refund or complaint screens.
        page=1;
        iOrder.userOrder(type,"1");
    }

    /**
     * Builds the outer adapter; each bind reads one MyOrderData, sets prices, status text and up
     * to four action buttons, and creates a nested adapter for the order's products.
     */
    private void initAdapter(){
        wBaseRecyclerAdapter=new WBaseRecyclerAdapter<MyOrderData>(mContext,new ArrayList<>(),R.layout.item_my_order) {
            @Override
            public void convert(ViewHolder holder, ArrayList<MyOrderData> list, int position) {
                super.convert(holder, list, position);
                // getItem may be null or empty; the nested adapter only gets rows when
                // ListUtil.isEmpty says the list has items.
                MyOrderData data= list.get(position);
                ArrayList<OrderPrdData> item= data.getItem();

                final String storeName=data.getStore_name();
                final String orderId=data.getOrder_id();
                final String status=data.getStatus();
                final String store_id=data.getStore_id();
                final String userId=data.getStore_uid();
                final String orderNum = data.getOrder_no();
                final String is_modify=data.getIs_modify();
                RecyclerView rvItem=holder.getView(R.id.rl_item);
                RelativeLayout rlStore=holder.getView(R.id.rl_store);
                TextView tvShopName=holder.getView(R.id.shop_name);
                TextView   tvPricePrd=holder.getView(R.id.tv_price_prd);
                TextView   tvPricePrdNew=holder.getView(R.id.tv_price_prd_new);
                TextView   tvStatus=holder.getView(R.id.tv_status);
                tvShopName.setText(storeName);
                TextView   tvAction1=holder.getView(R.id.tv_01);
                final String storeId=store_id;
                TextView tvAction2=holder.getView(R.id.tv_02);
                TextView tvAction3=holder.getView(R.id.tv_03);
                TextView  tvAction4=holder.getView(R.id.tv_04);
                // The complaint button is shown for every status and opens ComplainMainActivity
                // with this order id and the classify name "order".
                tvAction4.setVisibility(View.VISIBLE);
                tvAction4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent=new Intent(mContext,ComplainMainActivity.class);
                        intent.putExtra("classify_id",orderId);
                        intent.putExtra("classify_name","order");

                        startActivity(intent);
                    }
                });
                //原价格
                final String old_total_price=data.getOld_total_price();
                final String old_freight=data.getOld_freight();
                //新价格
                final String new_total_price=data.getNew_total_price();
                final String new_freight=data.getNew_freight();

                final String final_orderId=orderId;
                // is_modify and status must be non-null, since equals is called on them. "0" shows
                // only the original total and freight; any other value strikes through the
                // original price and shows the modified total below it.
                if (is_modify.equals("0")){
                    tvPricePrd.setVisibility(View.GONE);
                    tvPricePrdNew.setText("合计 ： ¥ "+old_total_price+" (运费金额 ¥ "+old_freight+")");
                }else {
                    tvPricePrd.setVisibility(View.VISIBLE);
                    tvPricePrd.setText("原价: ¥ "+old_total_price+" (运费金额 ¥ "+old_freight+")");
                    // The strike-through flag is ORed into the paint's existing flags, so other
                    // paint flags are kept.
                    tvPricePrd.getPaint().setFlags(tvPricePrd.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPricePrdNew.setText("修改后价格： ¥ "+new_total_price+" (运费金额"+new_freight+")");

                }

                // Status codes "1" to "5" each set the status label and choose which of the first
                // three action buttons show and what they say; the click listeners below test the
                // same codes so each label stays paired with its action.
                if (status.equals("1")){
                    tvStatus.setText("待付款");
                    tvAction1.setVisibility(View.VISIBLE);
                    tvAction1.setText("付款");
                    tvAction2.setVisibility(View.VISIBLE);
                    tvAction2.setText("取消订单");
                    tvAction3.setVisibility(View.GONE);
                }else if (status.equals("2")){
                    tvStatus.setText("待发货");
                    tvAction1.setVisibility(View.VISIBLE);
                    tvAction1.setText("联系卖家");

                    tvAction2.setVisibility(View.GONE);
                    tvAction3.setVisibility(View.GONE);
                }else if(status.equals("3")){
                    tvStatus.setText("已发货");
                    tvAction1.setVisibility(View.VISIBLE);
                    tvAction1.setText("确认收货");
                    tvAction2.setVisibility(View.VISIBLE);
                    tvAction2.setText("查看物流");
                    tvAction3.setVisibility(View.VISIBLE);
                    tvAction3.setText("联系卖家");
                }else if (status.equals("4")){
                    tvStatus.setText("已完成");
                    tvAction1.setVisibility(View.VISIBLE);
                    tvAction1.setText("删除订单");
                    tvAction2.setVisibility(View.GONE);
                    tvAction3.setVisibility(View.GONE);
                }else if (status.equals("5")){
                    tvStatus.setText("订单已取消");
                    tvAction1.setVisibility(View.VISIBLE);
                    tvAction1.setText("删除订单");
                    tvAction2.setVisibility(View.GONE);
                    tvAction3.setVisibility(View.GONE);
                }
                // Listeners are set again on every bind so they capture this row's status and ids
                // rather than those of a row the view showed before.
                tvAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pay only starts the flow: wakePay's result arrives as "WAKE_PAY" and
                        // opens the channel dialog there.
                        if (status.equals("1")){
                            iOrder.wakePay(orderNum);
                        }else if (status.equals("2")){
                               // Opens a private RongIM chat with the store's user id, titled with
                               // the store name.
                               RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, userId,storeName);
                        }else if (status.equals("3")){
                            // Status "3" means shipped; confirming in the dialog calls
                            // orderComplete, and the "ORDER_COMPELETE" result reloads page 1.
                            GoodsReceiveDialog dialog=new GoodsReceiveDialog(mContext);
                            dialog.setCartDeleteListener(new GoodsReceiveDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {

                                    iOrder.orderComplete(final_orderId);
                                }
                            });

                            dialog.showDialog(llMain);
                        }else if (status.equals("4")){
                            // Completed ("4") and cancelled ("5") orders share the same delete
                            // flow: confirm in a dialog, then orderDelete, whose result reloads
                            // page 1.
                            CircleDeleteDialog dialog=new CircleDeleteDialog(mContext);
                            dialog.setCartDeleteListener(new CircleDeleteDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {

                                    iOrder.orderDelete(final_orderId);
                                }
                            });

                            dialog.showDialog(llMain);
                        }else if(status.equals("5")){
                            CircleDeleteDialog dialog=new CircleDeleteDialog(mContext);
                            dialog.setCartDeleteListener(new CircleDeleteDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {

                                    iOrder.orderDelete(final_orderId);
                                }
                            });

                            dialog.showDialog(llMain);
                        }

                    }
                });
                // Second button: cancel for unpaid orders, logistics trace for shipped ones.
                tvAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status.equals("1")){
                            // Cancelling goes through iShop.orderClose with the fixed reason "无";
                            // the "ORDER_CLOSE" result reloads page 1.
                            OrderCancelDialog dialog=new OrderCancelDialog(mContext);
                            dialog.setCartDeleteListener(new OrderCancelDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {

                                    iShop.orderClose(final_orderId,"无");
                                }
                            });

                            dialog.showDialog(llMain);

                        }else if (status.equals("2")){

                        }else if(status.equals("3")){
                            // The trace screen gets the order id under "classify_id", the same
                            // extra key the other screens here use.
                            Intent intent=new Intent(mContext,OrderTraceActivity.class);
                            intent.putExtra("classify_id",final_orderId);
                            startActivity(intent);
                        }else if(status.equals("4")){
                        }
                    }
                });
                // Third button is only visible for status "3", where it opens the seller chat.
                tvAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status.equals("1")){

                        }else if (status.equals("2")){

                        }else if(status.equals("3")){
                            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, userId,storeName);
                        }else if(status.equals("4")){

                        }
                    }
                });
                // A new product adapter is built on each bind; its raw ArrayList type means each
                // product row must be cast to OrderPrdData.
                WBaseRecyclerAdapter prdAdapter=new WBaseRecyclerAdapter<OrderPrdData>(mContext,new ArrayList<>(),R.layout.item_prd_order) {
                    @Override
                    public void convert(ViewHolder prdHolder, ArrayList prdList, int prdPosition) {
                        super.convert(prdHolder, prdList, prdPosition);
                        OrderPrdData orderPrdData= (OrderPrdData) prdList.get(prdPosition);
                        String theme_img= orderPrdData.getTheme_img();
                        String  item_name= orderPrdData.getItem_name();
                        String sku_name=   orderPrdData.getSku_name();
                        String price=   orderPrdData.getPrice();
                        String buy_number=   orderPrdData.getBuy_number();
                        //订单商品的id
                        String prdId=orderPrdData.getId();
                        // Product status "6" switches the product button from refund to progress
                        // check; any other value, including unknown ones, offers refund.
                        final String prdStatus=orderPrdData.getStatus();
                        SimpleDraweeView sdvPic=prdHolder.getView(R.id.sdv_pic);
                        sdvPic.setImageURI(UriUtil.getImage(SPUser.getAvatar(mContext)));
                        TextView tvName=prdHolder.getView(R.id.tv_name);
                        TextView tvSku=prdHolder.getView(R.id.tv_sku);
                        TextView tvPrice=prdHolder.getView(R.id.tv_price);
                        TextView   tvSales=prdHolder.getView(R.id.tv_sales);
                        LinearLayout llClick=prdHolder.getView(R.id.ll_click);
                        TextView   tvComment=prdHolder.getView(R.id.tv_comment);
                        sdvPic.setImageURI(UriUtil.getImage(theme_img));
                        tvName.setText(item_name);
                        tvSku.setText("型号:"+sku_name);
                        tvPrice.setText("¥ "+price);
                        tvSales.setText("x"+buy_number);

                        // The button is visible in both branches; only its label and target screen
                        // change.
                        if (prdStatus.equals("6")){
                            tvComment.setText("查看进度");
                            tvComment.setVisibility(View.VISIBLE);
                        }else {
                            tvComment.setText("退款");
                            tvComment.setVisibility(View.VISIBLE);
                        }

                        tvComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both screens receive the order product's own id, not the order
                                // id.
                                if (prdStatus.equals("6")){
                                    Intent intent=new Intent(mContext,ProgressCheckActivity.class);
                                    intent.putExtra("classify_id",prdId);
                                    startActivity(intent);
                                }else {
                                    Intent intent=new Intent(mContext,RefundActivity.class);
                                    intent.putExtra("classify_id",prdId);
                                    startActivity(intent);
                                }

                            }
                        });

                        // Tapping a product row opens the detail of the whole order, not of the
                        // product.
                        llClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                                intent.putExtra("classify_id", final_orderId);
                                startActivity(intent);

                            }
                        });
                    }
                };
                // Turning off vertical scrolling keeps the nested list from scrolling itself, so
                // scrolling is left to the outer order list.
                LinearLayoutManager layoutManager =
                        new LinearLayoutManager(mContext){
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                rvItem.setLayoutManager(layoutManager);
                rvItem.setAdapter(prdAdapter);
                // Rows are only set when the order has products; otherwise the new adapter keeps
                // its empty list.
                if (!ListUtil.isEmpty(item)) {
                    prdAdapter.setList(item);
                    prdAdapter.notifyDataSetChanged();
                }
                // Tapping the store header opens that store with its store id.
                rlStore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext, ShoppingStoreDetailActivity.class);
                        intent.putExtra("classify_id",storeId);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * The back icon simply closes the screen.
     */
    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }


    /**
     * Order number, amount and balance from the last "WAKE_PAY" result, kept so the choice dialog
     * can be shown again after the password popup is cancelled.
     */
    String orderId;
    String payMoney;//支付金额
    String myMoney;//自己的金额
    PayWayChoiceDialog payWayChoiceDialog;
    private PayUtil mPayUtil;
    private SelectPopupWindow menuWindow;
    /**
     * Pay channels from the server with "left" inserted first; the same list is reused when the
     * dialog is reopened.
     */
    ArrayList<String> list;
    /**
     * Routes every controller success by action string; list loads update the adapter, payment
     * steps move the pay flow forward, and close, delete and complete results reload page 1.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action=result.getAction();
        if ("USER_ORDER".equals(action)){
            MyOrderResult orderResult= (MyOrderResult) result;
            ArrayList<MyOrderData>   data=orderResult.getData();
            if(!ListUtil.isEmpty(data)){
                stateView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the rows, so switching tabs or refreshing drops old rows; later
                // pages are appended to the end.
                if (page==1){
                    wBaseRecyclerAdapter.setList(data);
                }else {
                    wBaseRecyclerAdapter.addDatas(data);
                }
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }else {
                // An empty first page clears the adapter and shows the empty view in place of the
                // list.
                if (page==1){
                    refreshLayout.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    wBaseRecyclerAdapter.setList(new ArrayList<>());
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                }else {
                    // An empty later page keeps the rows already loaded and leaves the list
                    // visible.
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE); }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    // The all-loaded toast and no-more-data state only apply while type is still
                    // "5", before any tab has been selected; under tabs "0" to "4" an empty page
                    // changes nothing else.
                    if (type.equals("5")){
                        Toast.makeText(mContext,
                                "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }
        } else if ("ORDER_CLOSE".equals(action)) {
            // After a cancel, reload from page 1 so the order shows its new status.
            page=1;
            iOrder.userOrder(type,""+page);
        } else if ("WAKE_PAY".equals(action)){
            // Hides the loading indicator once the payment details arrive; onActionFail hides it
            // too.
            LoadingUtil.hide();
            PayDetailData data=((TaskSentDetailResult) result).getData();
            final String pwdPayCode=data.getPwd();
            orderId=data.getOrder_no();
            payMoney=data.getAmount();
            myMoney=data.getBalance();
            list =data.getChannel();
            // Inserts "left" at index 0 so the balance option comes first, ahead of the server's
            // channels; the channel list is changed in place.
            list.add(0,"left");
            payWayChoiceDialog=new PayWayChoiceDialog(mContext);
            // The dialog reports the picked channel and amount; each branch records payWayCode
            // before sending a request, so the response can be routed.
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String payWay, String money) {
                    if (payWay.equals("left")){

                        // Balance payment requires the pwd flag to be exactly "true"; otherwise
                        // the user is sent to account settings and no pay request is made.
                        if (!pwdPayCode.equals("true")){
                            ToastUtil.longToast(mContext,"请先设置支付密码");
                            Intent intent=new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent);
                        }else {
                            payWayCode="left";
                            //实例化SelectPopupWindow
                            menuWindow = new SelectPopupWindow((Activity) mContext, new SelectPopupWindow.OnPopWindowClickListener(){

                                @Override
                                public void onPopWindowClickListener(String msg, boolean isOk) {
                                    if (isOk){
                                        // Only an MD5 digest of the entered password is sent, with
                                        // the dialog's amount, "balance", "shop" and the order
                                        // number from WAKE_PAY.
                                        iCommon.getPayWay(money,"balance","shop",orderId,MD5.digest(msg));
                                    }else{
                                        // A popup closed with "cancel" reopens the choice dialog
                                        // with the same channels and amounts so another method can
                                        // be picked.
                                        if (msg.equals("cancel")){
                                            payWayChoiceDialog.showDialog(llMain,list,payMoney,myMoney);
                                        }
                                    }
                                }
                            });
                            menuWindow.setTitle("请输入支付密码");
                            //显示窗口
                            Rect rect = new Rect();
                            // The visible frame excludes system bars; its bottom edge tells how
                            // much of the window is covered at the bottom.
                            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                            int statusBarHeight = getWindow().getDecorView().getHeight();//获取屏幕高度
                            // statusBarHeight holds the decor view's full height. With height 1920
                            // and a visible bottom of 1794 the offset is 126, so the popup is
                            // lifted above the covered strip.
                            int bottomPadding = statusBarHeight - rect.bottom;
                            menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, bottomPadding);//设置layout在PopupWindow中显示的位置

                        }
                    }else if (payWay.equals("alipay")){
                        // The Alipay pay string arrives as "PAY_WAY_GET" and is handed to PayUtil
                        // there.
                        payWayCode="alipay";
                        //支付宝支付
                        iCommon.getPayWay(money,"alipay","shop",orderId,"");
                    }else if (payWay.equals("weixin")){
                        // The WeChat request uses its own controller call; its result is read in
                        // the "PAY_WAY_GET_WECHAT" branch.
                        payWayCode="weixin";
                        //微信支付
                        iCommon.getPayWayWechat(money,"weixin","shop",orderId,"");
                    }else if (payWay.equals("cancel")){
                        // Cancel only closes the dialog; no request is sent and the order stays
                        // unpaid.
                        payWayChoiceDialog.cancel();
                    }
                }
            });
            payWayChoiceDialog.showDialog(llMain,list,payMoney,myMoney);

        } else if("PAY_WAY_GET".equals(action)){
            Log.e("dfasfdasfas",payWayCode+"--");
            // "PAY_WAY_GET" carries no channel itself, so payWayCode decides: Alipay starts the
            // SDK payment, whose outcome comes back through the OnPayListener, while balance
            // ("left") is already paid, so it toasts and reloads.
            if (payWayCode.equals("alipay")){
                String pay=((AlipayResult) result).getData().getPay();
                mPayUtil.doAlipay(pay);
            }else if (payWayCode.equals("left")){
                ToastUtil.shortToast(mContext,"支付成功，等待卖家发货");
                page=1;
                iOrder.userOrder(type,""+page);
            }else if(payWayCode.equals("weixin")){
            }
        }else if ("PAY_WAY_GET_WECHAT".equals(action)){
            // Passes the WeChat pay info to PayUtil; success comes back through onWxpaySucc, which
            // reloads the list.
            WXPayInfo pay=((WechatPayResult) result).getData().getPay();
            mPayUtil.doWxpay(pay);
        }else if ("ORDER_DELETE".equals(action)){
            // Delete and complete both reload the first page of the current type so the changed
            // order is shown correctly.
            page=1;
            iOrder.userOrder(type,""+page);
        }else if("ORDER_COMPELETE".equals(action)){
            page=1;
            iOrder.userOrder(type,""+page);
        }
    }

    /**
     * Every failure shows the server message and hides the loading indicator, whatever the action.
     */
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // A failed load-more gives its page back so the next load-more requests it again.
        if ("USER_ORDER".equals(result.getAction()) && page>1){
            page--;
        }
        ToastUtil.shortToast(mContext,result.getMsg());
        LoadingUtil.hide();
    }
    /**
     * Shows a success dialog; a choice of "2" opens the task order detail for the current orderId
     * field before closing this screen, and any other choice only closes it. The listener's type
     * parameter hides the type field.
     */
    public void showDialog(){

        TaskSentSuccDialog taskSentSuccDialog=new TaskSentSuccDialog(mContext);
        taskSentSuccDialog.setOnRedPackageOpenListener(new TaskSentSuccDialog.OnRedPackageOpenListener() {
            @Override
            public void onOpen(String type) {
                if (type.equals("2")){
                    Intent intent=new Intent(mContext, MyTaskOrderDetailActivity.class);
                    intent.putExtra("classify_id",orderId);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }

            }
        });

        taskSentSuccDialog.showDialog(llMain);
    }
}
