/*
 * Shows a store's orders as a list filtered by a status code, plus per-status counts and a badge
 * on the "in progress" tab. onResume and every tab click call iOrder.myStoreOrderManager with the
 * current type, and onActionSucc later fills the list, count labels and badge from the reply. Two
 * fields hold the shared state: type is the filter sent with each request, and backUpType
 * remembers the last sub-status tab. That lets the "in progress" tab restore its filter after
 * "completed" or "closed" switch it to "4" or "5". Tapping an order row, or one of its pictures,
 * opens MyStoreOrderDetailActivity with that order's id.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.order.OrderStoreLIstResult;
import com.talrevex.xuanhelp.model.order.entity.OrderStoreCountData;
import com.talrevex.xuanhelp.model.order.entity.OrderStoreListData;
import com.talrevex.xuanhelp.model.order.entity.StoreOrderData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IOrder;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

@WLayout(layoutId = R.layout.activity_my_store_order_manager)
public class MyStoreOrderManagerActivity extends BaseActivity {

    @BindView(R.id.ll_show_status)
    LinearLayout llShowStatus;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.ll_sent)
    LinearLayout llSent;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_others)
    LinearLayout llOthers;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ssv_scroll)
    StickyScrollView ssvScroll;
    @BindView(R.id.rl_doing)
    RelativeLayout rlDoing;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.tv_doing)
    TextView tvDoing;
    @BindView(R.id.iv_doing)
    ImageView ivDoing;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_count_delivery)
    TextView tvCountDelivery;
    @BindView(R.id.tv_name_delivery)
    TextView tvNameDelivery;
    @BindView(R.id.tv_count_wait_pay)
    TextView tvCountWaitPay;
    @BindView(R.id.tv_name_wait_pay)
    TextView tvNameWaitPay;
    @BindView(R.id.tv_count_sent)
    TextView tvCountSent;
    @BindView(R.id.tv_name_sent)
    TextView tvNameSent;
    @BindView(R.id.tv_count_fund)
    TextView tvCountFund;
    @BindView(R.id.tv_name_fund)
    TextView tvNameFund;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.ll_show)
    LinearLayout llShow;


    /**
     * Outer list adapter. It starts empty and its whole list is replaced on each successful reply,
     * never appended to.
     */
    WBaseRecyclerAdapter<StoreOrderData> wBaseRecyclerAdapter;
    //控制接口方法
    IOrder iOrder;
    // 全局数据类型
    String type = "2";
    /**
     * The last filter chosen from the four sub-status tabs (1, 2, 3 or 6). doComplete and doCancel
     * leave it alone, so doDoing can copy it back into type. Example: tap 待付款 (type and backUpType
     * become "1"), then 已完成 (type becomes "4"), then 进行中, and type is "1" again.
     */
    String backUpType = "2";
    // 小红点
    QBadgeView qBadgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In this class the loading indicator is hidden only at the end of onActionSucc.
        LoadingUtil.show(mContext);
        //初始化接口
        iOrder = mController.getIOrder(mContext, this);
        qBadgeView = new QBadgeView(mContext);

        initAdapter();

        // The list never scrolls vertically by itself. Vertical scrolling is left to whatever
        // layout contains it.
        LinearLayoutManager l = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvList.setLayoutManager(l);
        // The adapter must be built by initAdapter before this line, otherwise a null adapter
        // would be set.
        rlvList.setAdapter(wBaseRecyclerAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent on every resume, not only in onCreate, so the list and counts reload
        // whenever the screen returns to the front. It uses whatever type the last tab click left.
        iOrder.myStoreOrderManager(type, "", "1");
    }

    private void initAdapter() {
        // Each row binds one StoreOrderData through item_order_prd: a status label, order number,
        // receiver, creation time and a horizontal strip of the order's pictures.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<StoreOrderData>(mContext, new ArrayList<>(), R.layout.item_order_prd) {
            @Override
            public void convert(ViewHolder helper, ArrayList<StoreOrderData> mData, int position) {
                super.convert(helper, mData, position);

                //订单ID
                String id = mData.get(position).getId();
                //订单号
                String order_no = mData.get(position).getOrder_no();
                //收货人
                String receive_name = mData.get(position).getReceive_name();
                //创建时间
                String create_time = mData.get(position).getCreate_time();
                //状态
                String status = mData.get(position).getStatus();

                // These views come from the row's ViewHolder, so a recycled row reuses them and
                // each bind overwrites their contents.
                RecyclerView rlvPic = helper.getView(R.id.rlv_pic);
                TextView tvOrder = helper.getView(R.id.tv_order);
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvCreateTime = helper.getView(R.id.tv_create_time);
                TextView tvStatus = helper.getView(R.id.tv_status);

                // 判断状态
                if (status.equals("1")) {
                    tvStatus.setText("待付款");
                } else if (status.equals("2")) {
                    tvStatus.setText("待发货");
                } else if (status.equals("3")) {
                    tvStatus.setText("已发货");
                } else if (status.equals("4")) {
                    tvStatus.setText("已完成");
                } else if (status.equals("5")) {
                    tvStatus.setText("已关闭");
                } else if (status.equals("6")) {
                    tvStatus.setText("售后/退款");
                }

                tvOrder.setText("订单号:" + order_no);
                tvName.setText("收货人：" + receive_name);
                // create_time is read as whole seconds and scaled to milliseconds before
                // formatting. For example, "1500000000" becomes 1500000000000L. A value that isn't
                // numeric makes Long.parseLong throw a NumberFormatException.
                tvCreateTime.setText("创建时间：" + CalendarUtil.getCurrentDate(Long.valueOf(Long.parseLong(create_time) * 1000)));

                // 订单图片
                ArrayList<String> img = mData.get(position).getImg();

                // A fresh picture adapter and layout manager are made on every bind of the row.
                // Each string in img goes through UriUtil.getImage before it is loaded into the
                // SimpleDraweeView.
                WBaseRecyclerAdapter<String> one = new WBaseRecyclerAdapter<String>(mContext, new ArrayList<String>(), R.layout.item_orders_pic) {
                    @Override
                    public void convert(ViewHolder helper, ArrayList<String> mData, int position) {
                        super.convert(helper, mData, position);
                        String s = mData.get(position);
                        SimpleDraweeView ivPic = helper.getView(R.id.sdv_pic);
                        ivPic.setImageURI(UriUtil.getImage(s));
                    }
                };
                LinearLayoutManager l = new LinearLayoutManager(mContext);
                l.setOrientation(LinearLayoutManager.HORIZONTAL);
                rlvPic.setLayoutManager(l);
                rlvPic.setAdapter(one);

                // The picture list is replaced on the inner adapter after it is attached, then the
                // strip is refreshed.
                one.setList(img);
                one.notifyDataSetChanged();
                // 点击事件
                one.setOnItemClickListener(new OnItemClickListener() {
                    // Tapping any picture opens the same detail screen as tapping the row. It uses
                    // the order id captured for this bind, not the picture position.
                    @Override
                    public void onClick(int position) {
                        Intent intent = new Intent(mContext, MyStoreOrderDetailActivity.class);
                        intent.putExtra("classify_id", id);
                        startActivity(intent);
                    }
                });
            }
        };
        // Row taps read the id from the adapter's current list at the tapped position, then pass
        // it as the "classify_id" extra.
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                String date = wBaseRecyclerAdapter.getList().get(position).getId();
                Intent intent = new Intent(mContext, MyStoreOrderDetailActivity.class);
                intent.putExtra("classify_id", date);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);

        // Only replies tagged with this action string are handled here. LoadingUtil.hide still
        // runs for every successful result.
        if ("STORE_ORDER_MANAGERMENT".equals(result.getAction())) {
            OrderStoreListData orderStoreListData = ((OrderStoreLIstResult) result).getData();
            // 获取数据
            ArrayList<StoreOrderData> sData = orderStoreListData.getList();
            ArrayList<OrderStoreCountData> sCountData = orderStoreListData.getCount();

            // An empty list in the reply replaces the rows with a new empty list, so entries from
            // the previously chosen tab don't stay on screen.
            if (!ListUtil.isEmpty(sData)) {
                wBaseRecyclerAdapter.setList(sData);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            } else {
                wBaseRecyclerAdapter.setList(new ArrayList<StoreOrderData>());
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }

            // counts adds up every entry in the count list, including statuses that have no label
            // here. So the badge total can be larger than the four shown numbers.
            int counts = 0;
            if (!ListUtil.isEmpty(sCountData)) {
                // Each entry updates the label for its own status. If the count list is empty, the
                // four labels and the badge keep their previous values.
                for (OrderStoreCountData oData : sCountData) {
                    String statusCount = oData.getStatus();
                    if (statusCount.equals("2")) {  // 待发货
                        tvCountDelivery.setText(oData.getCount());
                    } else if (statusCount.equals("1")) {  // 待付款
                        tvCountWaitPay.setText(oData.getCount());
                    } else if (statusCount.equals("3")) {  // 已发货
                        tvCountSent.setText(oData.getCount());
                    } else if (statusCount.equals("6")) {  // 退款
                        tvCountFund.setText(oData.getCount());
                    }
                    // Integer.parseInt throws a NumberFormatException if a count string isn't a
                    // plain integer.
                    counts += Integer.parseInt(oData.getCount());
                }

                String s = counts + "";
                if (s != null) {
                    int iCount = Integer.parseInt(s);
                    // The badge on rlDoing is shown only for totals from 1 to 99. For example,
                    // counts "3", "5", "0" and "1" give 9, which is shown. A total of 0, or 100
                    // and above such as 120, hides it.
                    if (iCount == 0) {
                        qBadgeView.hide(true);
                    } else if (iCount > 0 && iCount < 100) {
                        // The same QBadgeView instance is rebound to rlDoing on each reply with
                        // its new number. The drag-state listener does nothing.
                        qBadgeView
                                .setBadgeNumber(iCount)
                                .setGravityOffset(20, 2, true)
                                .bindTarget(rlDoing)
                                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                                    @Override
                                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                                    }
                                });
                    } else {
                        qBadgeView.hide(true);
                    }

                }
            }
        }

        LoadingUtil.hide();
    }

    // 刷新
    public void initLink() {
        // The filter field is the only value that varies between calls. The other two arguments
        // are always "" and "1".
        iOrder.myStoreOrderManager(type, "", "1");
    }

    @Override
    public void onActionFail(Result result) {
        // Delegates to the base class only. Nothing in the list or labels changes on failure.
        super.onActionFail(result);
    }

    @OnClick(R.id.iab_back)
    void doBack() {
        finish();
    }

    /**
     * 待发货
     */
    @OnClick(R.id.ll_delivery)
    void doDelivery() {

        // Each of the four status tabs follows the same steps. It paints its own count and name in
        // btn_yellow_corner and the other three in gray, sets type and backUpType to its code,
        // sets the empty-state text and reloads.
        tvCountDelivery.setTextColor(getResources().getColor(R.color.btn_yellow_corner));
        tvNameDelivery.setTextColor(getResources().getColor(R.color.btn_yellow_corner));

        tvCountWaitPay.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameWaitPay.setTextColor(getResources().getColor(R.color.gray_sliver));

        tvCountSent.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameSent.setTextColor(getResources().getColor(R.color.gray_sliver));

        tvCountFund.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameFund.setTextColor(getResources().getColor(R.color.gray_sliver));
        // "2" is also the starting value of both fields, so this tab is the filter used before any
        // click.
        type = "2";
        backUpType = "2";
        tvEmpty.setText("您还没有待发货订单");

        initLink();
    }

    /**
     * 待付款
     */
    @OnClick(R.id.ll_wait_pay)
    void doWaitPay() {
        tvCountDelivery.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameDelivery.setTextColor(getResources().getColor(R.color.gray_sliver));

        tvCountWaitPay.setTextColor(getResources().getColor(R.color.btn_yellow_corner));
        tvNameWaitPay.setTextColor(getResources().getColor(R.color.btn_yellow_corner));

        tvCountSent.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameSent.setTextColor(getResources().getColor(R.color.gray_sliver));

        tvCountFund.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameFund.setTextColor(getResources().getColor(R.color.gray_sliver));
        tvEmpty.setText("您还没有待付款订单");
        type = "1";
        backUpType = "1";
        initLink();
    }

    /**
     * 已发货
     */
    @OnClick(R.id.ll_sent)
    void doSent() {
        tvCountDelivery.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameDelivery.setTextColor(getResources().getColor(R.color.gray_sliver));

        tvCountWaitPay.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameWaitPay.setTextColor(getResources().getColor(R.color.gray_sliver));

        tvCountSent.setTextColor(getResources().getColor(R.color.btn_yellow_corner));
        tvNameSent.setTextColor(getResources().getColor(R.color.btn_yellow_corner));

        tvCountFund.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameFund.setTextColor(getResources().getColor(R.color.gray_sliver));
        type = "3";
        backUpType = "3";
        tvEmpty.setText("您还没有已发货订单");
        initLink();
    }

    /**
     * 售后/退款
     */
    @OnClick(R.id.ll_refund)
    void doFund() {
        tvCountDelivery.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameDelivery.setTextColor(getResources().getColor(R.color.gray_sliver));

        tvCountWaitPay.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameWaitPay.setTextColor(getResources().getColor(R.color.gray_sliver));

        tvCountSent.setTextColor(getResources().getColor(R.color.gray_dark));
        tvNameSent.setTextColor(getResources().getColor(R.color.gray_sliver));

        tvCountFund.setTextColor(getResources().getColor(R.color.btn_yellow_corner));
        tvNameFund.setTextColor(getResources().getColor(R.color.btn_yellow_corner));
        tvEmpty.setText("您还没有售后/退款订单");
        type = "6";
        backUpType = "6";
        initLink();
    }

    /**
     * 进行中
     */
    @OnClick(R.id.rl_doing)
    void doDoing() {
        // Each of the three top tabs follows the same steps. It darkens its own text, shows only
        // its own indicator image and hides the other two, then reloads.
        tvDoing.setTextColor(getResources().getColor(R.color.gray_dark));
        ivDoing.setVisibility(View.VISIBLE);
        tvComplete.setTextColor(getResources().getColor(R.color.gray_sliver));
        ivComplete.setVisibility(View.INVISIBLE);
        tvCancel.setTextColor(getResources().getColor(R.color.gray_sliver));
        ivCancel.setVisibility(View.INVISIBLE);
        // Brings back the status row and llOthers that the completed and closed tabs hide.
        llShowStatus.setVisibility(View.VISIBLE);
        llOthers.setVisibility(View.VISIBLE);

        // Restores the sub-status filter saved in backUpType. This tab doesn't set tvEmpty, so the
        // text from the last tab click stays.
        type = backUpType;

        initLink();
    }

    /**
     * 已完成
     */
    @OnClick(R.id.rl_complete)
    void doComplete() {
        tvDoing.setTextColor(getResources().getColor(R.color.gray_sliver));
        ivDoing.setVisibility(View.INVISIBLE);
        tvComplete.setTextColor(getResources().getColor(R.color.gray_dark));
        ivComplete.setVisibility(View.VISIBLE);
        tvCancel.setTextColor(getResources().getColor(R.color.gray_sliver));
        ivCancel.setVisibility(View.INVISIBLE);
        // The status row is only made invisible, so its space is kept, while llOthers is removed
        // from the layout.
        llShowStatus.setVisibility(View.INVISIBLE);
        llOthers.setVisibility(View.GONE);
        tvEmpty.setText("您还没有已完成订单");
        // backUpType is left unchanged, so returning to 进行中 restores the earlier sub-status
        // filter.
        type = "4";

        initLink();
    }

    /**
     * 已关闭
     */
    @OnClick(R.id.rl_cancel)
    void doCancel() {
        tvDoing.setTextColor(getResources().getColor(R.color.gray_sliver));
        ivDoing.setVisibility(View.INVISIBLE);
        tvComplete.setTextColor(getResources().getColor(R.color.gray_sliver));
        ivComplete.setVisibility(View.INVISIBLE);
        tvCancel.setTextColor(getResources().getColor(R.color.gray_dark));
        ivCancel.setVisibility(View.VISIBLE);
        llShowStatus.setVisibility(View.INVISIBLE);
        llOthers.setVisibility(View.GONE);
        tvEmpty.setText("您还没有已关闭订单");
        // Like doComplete, this keeps backUpType for doDoing. Only the filter code and the
        // empty-state text are different.
        type = "5";

        initLink();
    }
}
