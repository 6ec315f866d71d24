/*
 * Shows one category's products in a two-column grid, with pull-to-refresh, paged load-more and
 * tabs that change the sort order. The category id and title come from intent extras. Every
 * request is iShop.prdSortList(sort, page, id), and its reply reaches onActionSucc as
 * "PRD_LIST_SORT". page and sort are shared state. Refresh and each tab reset page to 1 so the
 * reply replaces the rows, while load-more raises page so the reply is appended. A failed
 * load-more steps page back, and tapping a product opens ShoppingPrdDetailActivity with its id.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingSortListResult;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingPrdListData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.GridSpacingVote;
import com.talrevex.xuanhelp.view.custom.TitleView;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_shopping_sort_prd_list)
public class ShoppingSortPrdListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.cb_sale)
    TextView cbSale;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_stay_visit_selsect)
    LinearLayout llStayVisitSelsect;
    @BindView(R.id.cb_type)
    TextView cbType;
    @BindView(R.id.cb_time)
    TextView cbTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_place_tab)
    LinearLayout llPlaceTab;
    @BindView(R.id.rl_data)
    RecyclerView rlData;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    WBaseRecyclerAdapter<ShoppingPrdListData> wBaseRecyclerAdapter;
    IShop iShop;
    /**
     * The last page requested. onActionSucc reads it to choose between replace and append, so it
     * must be set before each request goes out.
     */
    int page = 1;
    /**
     * Sort code sent with every request. doTime sets "1", doSales sets "2", and the price tab
     * alternates "3" and "4".
     */
    String sort = "1";
    /**
     * Category id taken from the "classify_id" extra and sent as the third argument of every
     * request.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("classify_id");
        String classify_name = getIntent().getStringExtra("classify_name");
        tvTitle.setTitle(classify_name);

        LoadingUtil.show(mContext);
        iShop = mController.getiShop(mContext, this);
        // The first request asks for page "1", which matches page's initial value.
        iShop.prdSortList(sort,"1",id);

        initAdapter();
        rlData.setLayoutManager(new GridLayoutManager(mContext, 2));
        rlData.setHasFixedSize(true);
        // Item spacing of 7dp is converted to pixels for the current screen.
        rlData.addItemDecoration(new GridSpacingVote(ScreenUtil.dip2px(mContext, 7)));
        rlData.setItemAnimator(new DefaultItemAnimator());
        rlData.setAdapter(wBaseRecyclerAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // SmartRefreshLayout closes the header after 1500 ms, whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(1500);
                // page is reset before the request so the reply replaces the rows instead of being
                // appended.
                page = 1;
                iShop.prdSortList(sort,"1",id);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The footer is closed on the same 1500 ms timer as refresh.
                refreshlayout.finishLoadMore(1500);
                // Pre-increment means the first load-more asks for page 2. onActionFail steps page
                // back when that request fails.
                iShop.prdSortList(sort,String.valueOf(++page),id);
            }
        });
    }

    private void initAdapter() {
        // The list starts empty and is filled only by onActionSucc.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ShoppingPrdListData>(mContext, new ArrayList<ShoppingPrdListData>(), R.layout.item_shopping) {
            @Override
            public void convert(ViewHolder holder, ArrayList<ShoppingPrdListData> arrayList, int position) {
                super.convert(holder, arrayList, position);
                ShoppingPrdListData shoppingPrdListData = arrayList.get(position);
                String name = shoppingPrdListData.getName();
                String theme_img = shoppingPrdListData.getTheme_img();
                String price = shoppingPrdListData.getPrice();
                String sales = shoppingPrdListData.getSales();

                SimpleDraweeView sdvPic = holder.getView(R.id.sdv_pic);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvSales = holder.getView(R.id.tv_sales);

                tvName.setText(name);
                sdvPic.setImageURI(UriUtil.getImage(theme_img));
                tvPrice.setText(price);
                // The sales count is shown with a fixed text suffix.
                tvSales.setText(sales + "人付款");
            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes the adapter's current list. The product id is passed under the
                // extra key "classify_id".
                String prd_id = wBaseRecyclerAdapter.getList().get(position).getId();
                Intent intent = new Intent(mContext, ShoppingPrdDetailActivity.class);
                intent.putExtra("classify_id", prd_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // The indicator is hidden before the action check, so any successful reply clears it.
        LoadingUtil.hide();
        String action = result.getAction();
        if("PRD_LIST_SORT".equals(action)){
            ArrayList<ShoppingPrdListData> data = ((ShoppingSortListResult)result).getData();
            if(!ListUtil.isEmpty(data)){
                stateView.setVisibility(View.GONE);
                // Page 1 replaces the rows; a later page is appended to them.
                if (page == 1) {
                    wBaseRecyclerAdapter.setList(data);
                } else {
                    wBaseRecyclerAdapter.addDatas(data);
                }
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }else {
                // The empty view is shown only when the first page is empty. An empty later page
                // keeps the rows already shown.
                if(page==1){
                    stateView.setEmptyResource(R.layout.view_empty);
                    stateView.showEmpty();
                    stateView.setVisibility(View.VISIBLE);
                }
                if(refreshLayout!=null){
                    // Marks the footer as having no more data, whatever page was requested.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Only list requests after the first page step back. If page 3 fails, page returns to 2
        // and the next load-more asks for 3 again. A failed page 1 leaves page at 1.
        if ("PRD_LIST_SORT".equals(result.getAction()) && page > 1) {
            page--;
        }
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.ll_time)
    void doTime() {
        // The new sort is requested as page 1, and page is reset to 1 with it.
        sort = "1";
        initData();
        // Neither doTime nor doSales calls setVisible, so here only the price arrow is hidden.
        cbSale.setTextColor(getResources().getColor(R.color.gray_dark));
        cbType.setTextColor(getResources().getColor(R.color.gray_sliver));
        cbTime.setTextColor(getResources().getColor(R.color.gray_sliver));
        ivPrice.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_sales)
    void doSales() {
        // Picks sort code "2" and reloads from page 1 through initData.
        sort = "2";
        initData();
        cbType.setTextColor(getResources().getColor(R.color.gray_dark));
        cbSale.setTextColor(getResources().getColor(R.color.gray_sliver));
        cbTime.setTextColor(getResources().getColor(R.color.gray_sliver));
        ivPrice.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_price)
    void doPrice() {
        // A repeat tap on price flips its current direction. Coming from another sort, the first
        // request is "3".
        if (!(sort.equals("3") || sort.equals("4"))) {
            sort = "4";
        }
        // setVisible flips the code before the request goes out, so each tap sends the direction
        // its arrow shows and load-more keeps it. From "1", the first tap sends "3" with the up
        // arrow. The next tap sends "4" with the down arrow.
        setVisible("price");

        // Called after setVisible so the request carries the code after it has flipped.
        initData();
        cbTime.setTextColor(getResources().getColor(R.color.gray_dark));
        cbSale.setTextColor(getResources().getColor(R.color.gray_sliver));
        cbType.setTextColor(getResources().getColor(R.color.gray_sliver));
    }

    /**
     * Shared by every tab. It resets page so onActionSucc replaces the rows, then requests page 1
     * with the current sort.
     */
    private void initData() {
        page = 1;
        iShop.prdSortList(sort,"1",id);
    }

    /**
     * Shows the arrow for the given type and hides the others, then flips that type's pair of
     * codes and sets the arrow icon. For "price", "3" becomes "4" with the down icon and "4"
     * becomes "3" with the up icon. Any other code is left alone. A type that matches no branch
     * changes nothing.
     */
    public void setVisible(String type) {
        if (type.equals("time")) {
            ivTime.setVisibility(View.VISIBLE);
            ivSales.setVisibility(View.GONE);
            ivPrice.setVisibility(View.GONE);
            // If sort is neither "1" nor "2", the code and the icon stay as they are and only
            // visibility changes.
            if (sort.equals("1")) {
                sort = "2";
                ivTime.setImageResource(R.mipmap.icon_time_up);
            } else if (sort.equals("2")) {
                sort = "1";
                ivTime.setImageResource(R.mipmap.icon_time_down);
            }
        } else if (type.equals("sales")) {
            ivTime.setVisibility(View.GONE);
            ivSales.setVisibility(View.VISIBLE);
            ivPrice.setVisibility(View.GONE);
            // The sales branch flips the same "3"/"4" pair as price, but with the opposite icons.
            if (sort.equals("3")) {
                sort = "4";
                ivSales.setImageResource(R.mipmap.icon_time_up);
            } else if (sort.equals("4")) {
                sort = "3";
                ivSales.setImageResource(R.mipmap.icon_time_down);
            }
        } else if (type.equals("price")) {
            // The price branch hides the other arrows with INVISIBLE, which keeps their space,
            // while the other branches use GONE.
            ivTime.setVisibility(View.INVISIBLE);
            ivSales.setVisibility(View.INVISIBLE);
            ivPrice.setVisibility(View.VISIBLE);
            if (sort.equals("3")) {
                sort = "4";
                ivPrice.setImageResource(R.mipmap.icon_time_down);
            } else if (sort.equals("4")) {
                sort = "3";
                ivPrice.setImageResource(R.mipmap.icon_time_up);
            }
        }
    }
}
