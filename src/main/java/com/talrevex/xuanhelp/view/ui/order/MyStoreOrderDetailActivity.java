/*
 * Shows one order from the seller's side and lets the seller act on it according to its status.
 * onCreate reads the order id from the intent, builds the product list, and gets the shop and
 * order controllers. onResume requests the detail each time the screen returns. onActionSucc fills
 * the shared fields (status, prices, buyer id and nickname) and the views. The click handlers and
 * doModifyPrice read those fields, so they depend on a detail response having arrived first. Close
 * and cancel actions end in a fresh detail request, which redraws the screen.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.talrevex.xuanhelp.model.order.OrderStoreDetailResult;
import com.talrevex.xuanhelp.model.order.entity.OrderStoreDetailData;
import com.talrevex.xuanhelp.model.order.entity.OrderStoreDetailInfo;
import com.talrevex.xuanhelp.model.order.entity.ProductData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.photo.TestUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IOrder;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.OrderConfirmCancelDialog;
import com.talrevex.xuanhelp.view.dialog.OrderRefundDialog;
import com.talrevex.xuanhelp.view.dialog.OrderRefuseDialog;
import com.talrevex.xuanhelp.view.dialog.OrderShopCancelConfirmDialog;
import com.talrevex.xuanhelp.view.ui.mine.ProgressCheckActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_my_store_order_detail)
public class MyStoreOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.iv_head_pic)
    ImageView ivHeadPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_connect)
    Button btnConnect;
    @BindView(R.id.btn_remark)
    Button btnRemark;
    @BindView(R.id.rlv_prd)
    RecyclerView rlvPrd;
    @BindView(R.id.tv_prd_price)
    TextView tvPrdPrice;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_modify_price)
    TextView tvModifyPrice;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.sdv_prd_pic)
    SimpleDraweeView sdvPrdPic;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_account)
    TextView tvOrderAccount;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_came)
    TextView tvOrderCame;
    @BindView(R.id.tv_diff_price)
    TextView tvDiffPrice;
    @BindView(R.id.rl_diff_price)
    RelativeLayout rlDiffPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_remark_content)
    TextView tvRemarkContent;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    /**
     * Order id from the "classify_id" extra; every controller request and every screen launched
     * from here uses it.
     */
    String orderId;
    WBaseRecyclerAdapter<ProductData> wBaseRecyclerAdapter;
    IShop iShop;
    IOrder iOrder;
    /**
     * Order status string from the last detail response; it selects both the header view state and
     * the doOrder branch.
     */
    String status;
    /**
     * Original freight, original price and their adjusted forms are all overwritten on each detail
     * response; adjusted values stay null when the response omits them.
     */
    String prdFee;
    String price;
    String modifyPrice; //调整后商品价格
    String modifyFee; //优惠后邮费
    /**
     * The buyer's id and nickname are both set from the detail response and passed to the chat
     * conversation in doConnect.
     */
    String userId; //买家id
    String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("classify_id");
        TestUtil testUtil = new TestUtil();
        testUtil.getPicList();
        iShop = mController.getiShop(mContext, this);
        iOrder = mController.getIOrder(mContext, this);

        // Sets the header image height to screen width divided by 3.98, so a 1080 px wide screen
        // gives (int) 271.36 = 271 px.
        ivHeadPic.getLayoutParams().height = (int) (ScreenUtil.getScreenWidth(mContext) / 3.98);
        initAdapter();
        rlvPrd.setLayoutManager(new LinearLayoutManager(mContext));
        rlvPrd.setAdapter(wBaseRecyclerAdapter);
        // Nested scrolling is turned off, so the list scrolls with its parent instead of on its
        // own.
        rlvPrd.setNestedScrollingEnabled(false);

        sdvPrdPic.setImageURI(UriUtil.getImage(SPUser.getAvatar(mContext)));
    }

    /**
     * Reloading here, rather than only in onCreate, refreshes prices and status after returning
     * from the price, delivery or trace screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is hidden at the end of onActionSucc, after any handled action.
        LoadingUtil.show(mContext);
        iOrder.myStoreOrderDetail(orderId);
    }

    /**
     * Builds the list adapter with an empty list; rows appear only when a detail response replaces
     * that list.
     */
    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ProductData>(mContext, new ArrayList<>(), R.layout.item_order_detail) {

            @Override
            public void convert(WBaseRecyclerAdapter.ViewHolder holder, ArrayList<ProductData> list, int position) {
                super.convert(holder, list, position);
                String pic = list.get(position).getTheme_img();
                String itemName = list.get(position).getItem_name();
                String price = list.get(position).getPrice();
                String itemCount = list.get(position).getBuy_number();
                String skuId = list.get(position).getSku_name();
                String status = list.get(position).getStatus();
                String id = list.get(position).getId();

                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                TextView tvSkuId = (TextView) holder.getView(R.id.tv_sku_id);
                TextView tvCount = (TextView) holder.getView(R.id.tv_count);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                Button btnRefund = (Button) holder.getView(R.id.btn_refund);

                // Only items whose own status is "6" get the after-sales button; every other
                // status hides it, because recycled rows may still show it.
                if (status.equals("6")){
                    btnRefund.setText("售后");
                    btnRefund.setVisibility(View.VISIBLE);
                } else {
                    btnRefund.setVisibility(View.GONE);
                }

                // The listener captures this row's item id and opens the progress screen for it,
                // marked with the "store" name.
                btnRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyStoreOrderDetailActivity.this.mContext, ProgressCheckActivity.class);
                        intent.putExtra("classify_id", id);
                        intent.putExtra("classify_name", "store");
                        MyStoreOrderDetailActivity.this.startActivity(intent);
                    }
                });

                tvName.setText(itemName);
                tvPrice.setText("\u00a5 " + price);
                tvCount.setText("x " + itemCount);
                tvSkuId.setText("型号：" + skuId);
                sdvPic.setImageURI(UriUtil.getImage(pic));
            }
        };
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * Opens a private chat with the buyer, using the user id and nickname from the last detail
     * response.
     */
    @OnClick(R.id.btn_connect)
    void doConnect() {
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, userId, nickName);
    }

    /**
     * The action depends on the order status. For "1" it opens a dialog of close reasons, for "2"
     * the delivery screen, for "3" the trace screen, and for any other status it does nothing.
     */
    @OnClick(R.id.tv_order)
    void doOrder() {
        if (status.equals("1")) {
            OrderRefundDialog dialog = new OrderRefundDialog(mContext);
            // Each of the dialog's three callbacks closes the order with a different fixed reason
            // string. A successful close comes back as ORDER_CLOSE and triggers a reload.
            dialog.setListener(new OrderRefundDialog.OnPhotoPickerListener() {
                @Override
                public void onCameraPick() {
                    iShop.orderClose(orderId, "缺货");
                }

                @Override
                public void onGalleryPick() {
                    iShop.orderClose(orderId, "买家不想要啦");
                }

                @Override
                public void onPostCameraPick() {
                    iShop.orderClose(orderId, "其他");
                }
            });
            dialog.showDialog(llMain);
        } else
        if (status.equals("2")) {
            Intent intent = new Intent(mContext, OrderDeliveryActivity.class);
            intent.putExtra("classify_id", orderId);
            startActivity(intent);
        } else if (status.equals("3")) {
            Intent intent = new Intent(mContext, OrderTraceActivity.class);
            intent.putExtra("classify_id", orderId);
            startActivity(intent);
        }
    }

    /**
     * Passes the product price and freight to the price editor. The adjusted price is chosen when
     * modifyPrice is non-null and the adjusted freight when modifyFee is non-null; otherwise the
     * originals are sent.
     */
    @OnClick(R.id.tv_modify_price)
    void doModifyPrice() {
        Intent intent = new Intent(mContext, OrderModifyPriceActivity.class);
        String prdPrice;
        String fee;
        if (modifyPrice!=null) {
            prdPrice = modifyPrice;
        } else {
            prdPrice = price;
        }

        if (modifyFee!=null) {
            fee = modifyFee;
        } else {
            fee = prdFee;
        }

        LogUtil.e("fdsafsafsdafdsa", modifyFee+modifyPrice+prdFee+prdPrice);

        intent.putExtra("classify_id", orderId);
        intent.putExtra("prdPrice", prdPrice);
        intent.putExtra("prdFee", fee);
        startActivity(intent);
    }

    /**
     * Handles three actions. STORE_ORDER_DETAIL redraws the whole screen. ORDER_CLOSE and
     * OWNER_CANCEL each request the detail again, which then arrives through this same method.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();

        if ("STORE_ORDER_DETAIL".equals(action)) {
            OrderStoreDetailResult detailResult = (OrderStoreDetailResult) result;
            OrderStoreDetailData detailData = detailResult.getData();
            OrderStoreDetailInfo detailInfo = detailData.getInfo();
            ArrayList<ProductData> productDataArrayList = detailData.getItems();

            // An empty or missing item list leaves the rows already shown in place.
            if (!ListUtil.isEmpty(productDataArrayList)) {
                wBaseRecyclerAdapter.setList(productDataArrayList);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
            String remarks = detailInfo.getUser_note(); //备注

            String orderNum = detailInfo.getOrder_no(); //订单编号
            String orderAccount = detailInfo.getNumber(); //下单账号
            String orderCreateTime = detailInfo.getCreate_time();
            price = detailInfo.getPrice(); //商品价格
            modifyPrice = detailInfo.getModify_price(); //调整商品价格
            prdFee = detailInfo.getFreight_price(); //商品邮费
            modifyFee = detailInfo.getModify_freight(); //调整商品邮费
            String diffPrice = detailInfo.getDiff_price(); //差价
            String income = detailInfo.getTotal_price(); //收入
            String address = detailInfo.getReceive_name(); //收货人姓名
            status = detailInfo.getStatus(); //订单状态
            userId = detailInfo.getUser_id();
            nickName = detailInfo.getNickname();
            String ownerCloseReason = detailInfo.getClose_reason(); //买家申请取消订单的原因

            // The remark block is shown only for a non-empty note; null or "" hides it.
            if (!TextUtils.isEmpty(remarks)){
                tvRemarkContent.setText(remarks);
                llRemark.setVisibility(View.VISIBLE);
            } else {
                llRemark.setVisibility(View.GONE);
            }

            // Each known status sets the header image. Statuses 2 to 6 also relabel the action
            // button and hide the price adjuster; status "1" keeps the adjuster visible.
            if (status.equals("1")) {
                ivHeadPic.setImageResource(R.mipmap.daifukuan);

            } else if (status.equals("2")) {
                tvOrder.setText("发货");
                tvModifyPrice.setVisibility(View.GONE);
                ivHeadPic.setImageResource(R.mipmap.daifahuo);
                // A non-empty close reason on a status "2" order opens the buyer-cancellation
                // dialog. Every later detail response with the same reason opens it again,
                // including the one after onResume.
                if (!TextUtils.isEmpty(ownerCloseReason)){
                    OrderShopCancelConfirmDialog cancelConfirmDialog= new OrderShopCancelConfirmDialog(mContext);
                    cancelConfirmDialog.setCartDeleteListener(new OrderShopCancelConfirmDialog.OnCartDeleteListener() {
                        @Override
                        public void onDelete(String state) {
                            // State "0" first asks for a refusal cause and sends it with the
                            // state. Any other state asks only for confirmation and sends an empty
                            // cause. Either path returns OWNER_CANCEL, which reloads.
                            if (state.equals("0")){
                                OrderRefuseDialog orderRefuseDialog = new OrderRefuseDialog(mContext);
                                orderRefuseDialog.setCartDeleteListener(new OrderRefuseDialog.OnCartDeleteListener() {
                                    @Override
                                    public void onDelete(String cause) {
                                        iOrder.ownerCancelOrder(orderId, state, cause);
                                    }
                                });
                                orderRefuseDialog.showDialog(llMain);
                            } else {
                                OrderConfirmCancelDialog orderConfirmCancelDialog = new OrderConfirmCancelDialog(mContext);
                                orderConfirmCancelDialog.setCartDeleteListener(new OrderConfirmCancelDialog.OnCartDeleteListener() {
                                    @Override
                                    public void onDelete() {
                                        iOrder.ownerCancelOrder(orderId, state, "");
                                    }
                                });
                                orderConfirmCancelDialog.showDialog(llMain);
                            }
                        }
                    });
                    cancelConfirmDialog.showDialog(llMain, "买家申请原因：" + ownerCloseReason);
                }

            } else if (status.equals("3")) {
                tvOrder.setText("查看物流");
                tvModifyPrice.setVisibility(View.GONE);
                ivHeadPic.setImageResource(R.mipmap.yifahuo);
            } else if (status.equals("5")) {
                tvOrder.setText("订单已取消");
                // Cancelled and completed orders grey out the action button. doOrder still does
                // nothing for statuses 4, 5 and 6.
                tvOrder.setBackgroundColor(getResources().getColor(R.color.gray_light));
                tvOrder.setTextColor(getResources().getColor(R.color.white));
                tvModifyPrice.setVisibility(View.GONE);
                ivHeadPic.setImageResource(R.mipmap.order_close);
            } else if (status.equals("4") || (status.equals("6"))) {
                tvOrder.setText("订单已完成");
                tvOrder.setBackgroundColor(getResources().getColor(R.color.gray_light));
                tvOrder.setTextColor(getResources().getColor(R.color.white));
                tvModifyPrice.setVisibility(View.GONE);
                ivHeadPic.setImageResource(R.mipmap.yiwancheng);
            }

            tvName.setText("收货人：" + address + "    " + orderAccount);
            // The province, city, county and street parts are joined with no separator.
            tvAddress.setText(detailInfo.getReceive_province() + detailInfo.getReceive_city() + detailInfo.getReceive_county() + detailInfo.getReceive_address());
            tvPrdPrice.setText(price + "元");

            // The difference row is shown for any adjusted price other than "0" and "0.00". For
            // example, "12.50" shows diffPrice, while "0.00" hides the row. A null adjusted price
            // leaves the row's visibility as it was.
            if (modifyPrice!=null) {
                if (!modifyPrice.equals("0") && !modifyPrice.equals("0.00")) {
                    rlDiffPrice.setVisibility(View.VISIBLE);
                    tvDiffPrice.setText(diffPrice + "元");
                } else {
                    rlDiffPrice.setVisibility(View.GONE);
                }
            }

            // Uses the same choice as doModifyPrice: adjusted freight when non-null, otherwise the
            // original freight.
            if (modifyFee!=null){
                tvFee.setText(modifyFee + "元");
            } else {
                tvFee.setText(prdFee + "元");
            }

            tvIncome.setText(income + "元");
            tvOrderNum.setText("订单编号：" + orderNum);
            tvOrderAccount.setText("下单账号：" + orderAccount);
            // The create time is parsed as seconds and multiplied by 1000 for milliseconds, so
            // "1500000000" becomes 1500000000000. A non-numeric value throws
            // NumberFormatException.
            tvOrderCreateTime.setText("下单时间：" + CalendarUtil.getCurrentDate(Long.parseLong(orderCreateTime) * 1000));

            // The content and bottom action bar are made visible only after status and prices are
            // assigned.
            llShow.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
        } else if ("ORDER_CLOSE".equals(action)) {
            //拒单成功
            iOrder.myStoreOrderDetail(orderId);
        } else if ("OWNER_CANCEL".equals(action)){
            iOrder.myStoreOrderDetail(orderId);
        }

        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        // Only a toast with the server's message is shown here.
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
