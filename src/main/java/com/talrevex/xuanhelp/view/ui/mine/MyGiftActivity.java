/*
 * Shows a paged, pull-to-refresh list of gift entries. A page counter is shared by the refresh
 * listener, onResume and the result callbacks: refresh and resume reset it to 1, load-more
 * advances it, and each calls iOrder.myGiftList with that number. Results with action MY_GIFT_LIST
 * reach onActionSucc, which replaces the adapter's rows when page is 1 and appends otherwise,
 * while onActionFail steps a failed later page back. Each gift row binds its own nested adapter
 * for the gift's items, whose buttons open order tracing or address entry.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.GiftGivenData;
import com.talrevex.xuanhelp.model.GiftGivenItem;
import com.talrevex.xuanhelp.model.GiftGivenResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.photo.TestUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IOrder;
import com.talrevex.xuanhelp.view.ui.common.GivenGiftAddAddressActivity;
import com.talrevex.xuanhelp.view.ui.order.OrderTraceActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_my_gift)
public class MyGiftActivity extends BaseActivity {
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    WBaseRecyclerAdapter<GiftGivenData> wBaseRecyclerAdapter;
    /**
     * Page number of the latest request; onActionSucc reads it to choose between replacing and
     * appending rows, so it must not change between a request and its result.
     */
    int page = 1;
    IOrder iOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the refresh listener is registered and before onResume, both of which
        // call myGiftList on it.
        iOrder = mController.getIOrder(mContext, this);
        TestUtil util = new TestUtil();
        util.getPicList();
        initAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(wBaseRecyclerAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Closes the refresh animation after 1.5 seconds whatever the request's outcome;
                // the rows change only when onActionSucc runs.
                refreshlayout.finishRefresh(1500);
                page = 1;
                iOrder.myGiftList(String.valueOf(page));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1500);
                // Advances before requesting, e.g. from page 2 to 3; if page 3 fails, onActionFail
                // steps it back to 2.
                page++;
                iOrder.myGiftList(String.valueOf(page));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page, e.g. after the address screen
        // opened from a row, and drops appended pages because page 1 replaces the list.
        page = 1;
        iOrder.myGiftList("1");
    }

    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<GiftGivenData>(mContext, new ArrayList<>(), R.layout.item_gift) {
            @Override
            public void convert(ViewHolder holder, ArrayList<GiftGivenData> list, int i) {
                super.convert(holder, list, i);
                GiftGivenData giftGivenData = list.get(i);
                String headimg = giftGivenData.getHeadimg();
                String nickname = giftGivenData.getNickname();
                String out_trade_no = giftGivenData.getOut_trade_no();
                String can_address = giftGivenData.getCan_address();
                String status = giftGivenData.getStatus();
                TextView tv_show = holder.getView(R.id.tv_show);
                SimpleDraweeView sdv_pic = holder.getView(R.id.sdv_pic);
                RecyclerView rv_prd = holder.getView(R.id.rv_prd);
                TextView tv_status = holder.getView(R.id.tv_status);
                TextView tv_name = holder.getView(R.id.tv_name);
                sdv_pic.setImageURI(UriUtil.getImage(headimg));
                tv_name.setText(nickname);
                // status and can_address must be non-null, since equals is called on them; a
                // status other than 2 to 5 leaves both views with the layout's own visibility.
                if (status.equals("2")) {
                    // With status 2, can_address 1 shows the clickable tv_status button in place
                    // of the plain label; any other can_address shows the label.
                    if (can_address.equals("1")) {
                        tv_show.setVisibility(View.GONE);
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setText("填写地址");
                    } else {
                        tv_show.setVisibility(View.VISIBLE);
                        tv_show.setText("待发货");
                        tv_status.setVisibility(View.GONE);
                    }
                } else if (status.equals("3")) { // 待收货
                    tv_show.setVisibility(View.VISIBLE);
                    tv_show.setText("待收货");
                    tv_status.setVisibility(View.GONE);
                } else if (status.equals("4")) { // 已完成
                    tv_show.setVisibility(View.VISIBLE);
                    tv_show.setText("已完成");
                    tv_status.setVisibility(View.GONE);
                } else if (status.equals("5")) { // canceled 已取消
                    tv_show.setVisibility(View.VISIBLE);
                    tv_show.setText("已取消");
                    tv_status.setVisibility(View.GONE);
                }
                // A new inner adapter is made on every bind, starting empty and filled at the end
                // only when the gift has items.
                WBaseRecyclerAdapter<GiftGivenItem> stringWBaseRecyclerAdapter = new WBaseRecyclerAdapter<GiftGivenItem>(mContext, new ArrayList<>(), R.layout.item_product_list_gift) {
                    @Override
                    public void convert(ViewHolder holder, ArrayList<GiftGivenItem> list, int i) {
                        super.convert(holder, list, i);
                        GiftGivenItem giftGivenItem = list.get(i);
                        // Shadows the outer row's status; this is the item's own status.
                        String status = giftGivenItem.getStatus();
                        String theme_img = giftGivenItem.getTheme_img();
                        String item_name = giftGivenItem.getItem_name();
                        String sku_name = giftGivenItem.getSku_name();
                        String order_id = giftGivenItem.getOrder_id();
                        SimpleDraweeView sdv_prd_pic = holder.getView(R.id.sdv_prd_pic);
                        TextView sdv_prd_name = holder.getView(R.id.sdv_prd_name);
                        TextView tv_type = holder.getView(R.id.tv_type);
                        TextView tv_check_express = holder.getView(R.id.tv_check_express);
                        sdv_prd_pic.setImageURI(UriUtil.getImage(theme_img));
                        sdv_prd_name.setText(item_name);
                        tv_type.setText("型号：" + sku_name);
                        // Items with status 1 or 2 hide the express-check link; every other
                        // status, unknown ones included, shows it.
                        if (status.equals("1") || status.equals("2")) {
                            tv_check_express.setVisibility(View.GONE);
                        } else {
                            tv_check_express.setVisibility(View.VISIBLE);
                        }
                        tv_check_express.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, OrderTraceActivity.class);
                                // The tracking screen receives the item's order_id under the key
                                // classify_id.
                                intent.putExtra("classify_id", order_id);
                                startActivity(intent);
                            }
                        });
                    }
                };
                // Keeps this holder out of reuse, so the inner adapter and listeners bound here
                // stay with this row.
                holder.setIsRecyclable(false);
                rv_prd.setLayoutManager(new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        // Turns off vertical scrolling of the inner list so it never scrolls on
                        // its own inside the outer list.
                        return false;
                    }
                });
                rv_prd.setAdapter(stringWBaseRecyclerAdapter);
                tv_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rechecks the condition that made tv_status visible, so other rows ignore
                        // the click; the gift's out_trade_no goes out as classify_id with an empty
                        // type_address.
                        if (status.equals("2")) {
                            if (can_address.equals("1")) {
                                Intent intent = new Intent(mContext, GivenGiftAddAddressActivity.class);
                                intent.putExtra("type_address", "");
                                intent.putExtra("classify_id", out_trade_no);
                                startActivity(intent);
                            }
                        }
                    }
                });
                ArrayList<GiftGivenItem> item = giftGivenData.getItem();
                // An empty or absent item list leaves the inner adapter with the empty list it was
                // created with.
                if (!ListUtil.isEmpty(item)) {
                    stringWBaseRecyclerAdapter.setList(item);
                    stringWBaseRecyclerAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("MY_GIFT_LIST".equals(result.getAction())) {
            // The cast assumes each MY_GIFT_LIST result is a GiftGivenResult.
            GiftGivenResult giftGivenResult = (GiftGivenResult) result;
            ArrayList<GiftGivenData> data = giftGivenResult.getData();
            if (!ListUtil.isEmpty(data)) {
                refreshLayout.setVisibility(View.VISIBLE);
                stateView.setVisibility(View.GONE);
                // Page 1 replaces the rows, e.g. after a refresh; a later page appends, e.g. page
                // 2 adds its rows after page 1's.
                if (page == 1) {
                    wBaseRecyclerAdapter.setList(data);
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                } else {
                    wBaseRecyclerAdapter.addDatas(data);
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                }

            } else {
                // An empty first page swaps the list for the empty state view; an empty later page
                // keeps the rows already shown.
                if (page == 1) {
                    refreshLayout.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setEmptyResource(R.layout.view_empty);
                    stateView.showEmpty();
                }
                if (refreshLayout != null) {
                    // Any empty page, first or later, marks the list as having no more data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        // A failed later page steps page back so the next load-more requests it again.
        super.onActionFail(result);
        if ("MY_GIFT_LIST".equals(result.getAction()) && page > 1) {
            page--;
        }
    }


}
