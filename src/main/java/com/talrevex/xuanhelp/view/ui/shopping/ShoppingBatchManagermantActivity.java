/*
 * Shows the products of one shelf state as a list with a tick per row, and lets the user act on
 * the ticked ones in bulk: change their shelf state, or open ShoppingSortManagerActivity to place
 * them in a category. onCreate reads the state from the classify_id extra, asks IShop for the list
 * and labels the bottom button; the reply comes back in onActionSucc, which fills the adapter and
 * shows or hides the empty view. Ticks live in cartHashMap keyed by row position, and doSort and
 * doShelf turn them into a JSON array of product ids. After a successful batch change the ticks
 * are cleared and the same page is loaded again.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingBatchResult;
import com.talrevex.xuanhelp.model.shop.entity.ProductDetailData;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingBatchData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description 商品上架/下架批量处理页面
 */
@WLayout(layoutId = R.layout.activity_shopping_batch_manager)
public class ShoppingBatchManagermantActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;                  // 标题
    @BindView(R.id.rl_batch)
    RecyclerView rlBatch;               // 商品列表
    @BindView(R.id.stateView)
    StateView stateView;                // 空白页面
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;          // 上下架按钮
    @BindView(R.id.tv_shelf)
    TextView tvShelf;                   // 上下架状态

    /**
     * Built by initAdapter; onActionSucc replaces its whole list with each non-empty reply.
     */
    WBaseRecyclerAdapter<ShoppingBatchData> wBaseRecyclerAdapter;

    /**
     * Ticked rows: a position present as a key means that row is ticked, and the stored row data
     * supplies the id sent in doSort and doShelf.
     */
    HashMap<Integer, ShoppingBatchData> cartHashMap = new HashMap<>();

    /**
     * Page number sent with each list request; an empty reply clears the list only while this is
     * 1.
     */
    int page = 1;
    IShop iShop;

    /**
     * Shelf state of the listed products as given by the classify_id extra; "1" is read as on
     * shelf, and any other value as off shelf.
     */
    String shelfId = "";
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shelfId = getIntent().getStringExtra("classify_id");
        iShop = mController.getiShop(mContext, this);
        // The list request goes out here, before the adapter exists; its reply is handled in
        // onActionSucc.
        iShop.getPrdBatchList(page + "", shelfId);
        // With shelfId "1" the button reads 下架 (take off), otherwise 上架 (put on), matching the
        // state doShelf will request.
        if (shelfId.equals("1")) {
            tvShelf.setText("下架");
        } else {
            tvShelf.setText("上架");
        }
        initAdapter();
        ArrayList<ProductDetailData> productDetailDatas = new ArrayList<>();
        for (int i = 1; i < 12; i++) {
            productDetailDatas.add(new ProductDetailData(i + ""));
        }
        rlBatch.setLayoutManager(new LinearLayoutManager(mContext));
        // A zero change duration removes the fade on updated rows, so a row's check icon swaps at
        // once when it is redrawn.
        rlBatch.getItemAnimator().setChangeDuration(0);
        rlBatch.setAdapter(wBaseRecyclerAdapter);
        rlBatch.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The empty view stays visible until onActionSucc receives a non-empty list and hides it.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();
    }

    /**
     * Creates the adapter with an empty list and the product row layout; convert fills one row
     * from list.get(productPosition) and wires its tick toggle.
     */
    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ShoppingBatchData>(mContext,
                new ArrayList<ShoppingBatchData>(), R.layout.item_shopping_product_detail_data) {
            @Override
            public void convert(ViewHolder holder, ArrayList<ShoppingBatchData> list, int productPosition) {
                super.convert(holder, list, productPosition);

                ShoppingBatchData productDetailData = list.get(productPosition);
                String theme_img = productDetailData.getTheme_img();
                String name = productDetailData.getName();
                String sales = productDetailData.getSales();
                String stock = productDetailData.getStock();
                String price = productDetailData.getPrice();
                RelativeLayout rlSelect = (RelativeLayout) holder.getView(R.id.rl_select);
                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);     // 商品图片
                ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);                 // 复选框
                TextView tvName = (TextView) holder.getView(R.id.tv_name);                     // 商品名称
                TextView tvSales = (TextView) holder.getView(R.id.tv_sales);                   // 商品销量
                TextView tvStock = (TextView) holder.getView(R.id.tv_stock);                   // 商品库存
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);                   // 商品价格

                tvName.setText(name);
                tvSales.setText("销量：" + sales);
                tvStock.setText("库存：" + stock);
                tvPrice.setText("¥" + price);

                if (theme_img.equals("")) {       // 无商品图时显示用户头像
                    sdvPic.setImageURI(SPUser.getAvatar(ShoppingBatchManagermantActivity.this.mContext));
                } else {
                    sdvPic.setImageURI(UriUtil.getImage(theme_img));
                }

                // The icon is set from cartHashMap each time a row is bound, so a recycled holder
                // never keeps the previous row's tick.
                if (cartHashMap.get(productPosition) != null) {
                    ivCheck.setImageResource(R.mipmap.icon_cart_check_y);
                } else {
                    ivCheck.setImageResource(R.mipmap.icon_cart_check_n);
                }

                // Tapping a row's select area toggles its position in cartHashMap: if present it
                // is removed and the icon unchecked, and if absent it is stored with this row's
                // data and the icon checked. For example, tapping row 2 twice leaves cartHashMap
                // as it was before.
                rlSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cartHashMap.get(productPosition) != null) {
                            LogUtil.e("数据非空", cartHashMap.size() + "");
                            cartHashMap.remove(productPosition);
                            ivCheck.setImageResource(R.mipmap.icon_cart_check_n);
                        } else {
                            LogUtil.e("数据", "空");
                            if (cartHashMap.get(productPosition) == null) {
                                cartHashMap.put(productPosition, productDetailData);
                                LogUtil.e("数据", "空1");
                            }
                            ivCheck.setImageResource(R.mipmap.icon_cart_check_y);
                        }
                        // Rebinds every row so each icon is read again from cartHashMap.
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * Collects the ids of ticked products in map iteration order; with none ticked only a toast is
     * shown. The ids go to ShoppingSortManagerActivity as a JSON array string under classify_id,
     * e.g. ticks on ids "7" and "9" give ["7","9"].
     */
    @OnClick(R.id.prd_to_sort)
    void doSort() {         // 选择商品去分类
        ArrayList<String> hashMap = new ArrayList<>();
        for (Map.Entry<Integer, ShoppingBatchData> entry : cartHashMap.entrySet()) {
            hashMap.add(entry.getValue().getId());
        }
        if (hashMap.size() == 0) {
            ToastUtil.shortToast(mContext, "请选择商品");
        } else {
            Intent intent = new Intent(mContext, ShoppingSortManagerActivity.class);
            intent.putExtra("classify_id", gson.toJson(hashMap));
            startActivity(intent);
        }
    }

    /**
     * Sends the ticked ids as a JSON array to getPrdBatch with the opposite of the listed state:
     * "2" when shelfId is "1", otherwise "1". Nothing is sent when no row is ticked.
     */
    @OnClick(R.id.tv_shelf)
    void doShelf() {        // 批量上下架
        ArrayList<String> hashMap = new ArrayList<>();
        for (Map.Entry<Integer, ShoppingBatchData> entry : cartHashMap.entrySet()) {
            hashMap.add(entry.getValue().getId());
        }
        if (hashMap.size() == 0) {
            ToastUtil.shortToast(mContext, "请选择商品");
        } else {
            if (shelfId.equals("1")) {      // 已上架
                iShop.getPrdBatch("2", gson.toJson(hashMap));       // 商品下架
            } else {                        // 已下架
                iShop.getPrdBatch("1", gson.toJson(hashMap));       // 商品上架
            }
        }

    }

    /**
     * Dispatches on the result's action string; results with other actions get only BaseActivity's
     * handling.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("SHOPPING_RPODUCT_MANAGER_LIST".equals(action)) {
            ShoppingBatchResult shoppingBatchResult = (ShoppingBatchResult) result;
            ArrayList<ShoppingBatchData> shoppingBatchDatas = shoppingBatchResult.getData();
            // A non-empty reply replaces the whole list and hides the empty view; an empty reply
            // on page 1 clears the list and shows the empty view, and an empty reply on a later
            // page leaves the list as it was.
            if (!ListUtil.isEmpty(shoppingBatchDatas)) {
                wBaseRecyclerAdapter.setList(shoppingBatchDatas);
                wBaseRecyclerAdapter.notifyDataSetChanged();
                stateView.setVisibility(View.GONE);
            } else {
                if (page == 1) {
                    wBaseRecyclerAdapter.setList(new ArrayList<ShoppingBatchData>());
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                    stateView.setVisibility(View.VISIBLE);
                }
            }
        } else if ("SHOPPING_RPODUCT_MANAGER_UP_DOWN".equals(action)) {
            // After a batch change, reloads the same page so the moved items leave this list; the
            // ticks, kept by row position, are cleared with them.
            cartHashMap.clear();
            iShop.getPrdBatchList(page + "", shelfId);
        }
    }

    /**
     * Only BaseActivity's failure handling runs; the list and cartHashMap stay as they are.
     */
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }
}
