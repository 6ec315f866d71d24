/*
 * Shows paged shop search results for a term from the launching intent, and opens a store detail
 * screen when a row is tapped. onCreate sets up the list, the empty view and the refresh/load-more
 * listener. onResume and pull-to-refresh request page "1"; load-more raises the shared page field
 * first. onActionSucc and onActionFail then read page to decide whether to replace rows, append
 * them, or step page back. Rows use the item_fav_store layout with its delete button hidden, and
 * either the SmartRefreshLayout or the StateView is visible depending on the result.
 */
package com.talrevex.xuanhelp.view.ui.common.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.SearchResult;
import com.talrevex.xuanhelp.model.common.entity.SearchData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingStoreDetailActivity;

import java.util.ArrayList;

/**
 * onCreate uses the bound views right after super.onCreate, so the layout must already be inflated
 * and bound by then.
 */
@WLayout(layoutId = R.layout.activity_search)
public class SearchStoreActivity extends BaseActivity {

    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView stateView;

    WBaseRecyclerAdapter<SearchData> baseRecyclerAdapter;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    /**
     * Page number of the latest request. 1 makes the next non-empty reply replace the rows; higher
     * values append. Load-more pre-increments it and a failed later page decrements it.
     */
    int page = 1;
    ICommon iCommon;
    /**
     * Search term taken from the "classify_id" extra and sent with every request; it is null if
     * the extra is absent.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setTitle("店铺搜索结果");
        name = getIntent().getStringExtra("classify_id");
        // Needed by onResume, the listener and the row delete button, so it is set before
        // initAdapter and before onResume can run.
        iCommon = mController.getiCommen(mContext, this);
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(mContext));
        rvFavPrd.setAdapter(baseRecyclerAdapter);

        // The empty view is shown until a non-empty first page hides it.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh animation stops after 1500 ms on its own timer, apart from the
                // request it starts.
                refreshLayout.finishRefresh(1500);
                page = 1;
                iCommon.getSearch("shop", name, "" + 1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                // From page 1 this sends "2" and leaves page at 2 before the reply is handled.
                iCommon.getSearch("shop", name, String.valueOf(++page));
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the loading indicator and reloads from page 1, replacing rows added
        // by load-more.
        LoadingUtil.show(mContext);
        page = 1;
        iCommon.getSearch("shop", name, "" + 1);
    }

    /**
     * Builds the adapter over an empty list with item_fav_store rows. Each row shows the title and
     * an image through UriUtil. A tap opens ShoppingStoreDetailActivity with the row id in
     * "classify_id".
     */
    private void initAdapter() {
        baseRecyclerAdapter = new WBaseRecyclerAdapter<SearchData>(mContext, new ArrayList<>(), R.layout.item_fav_store) {
            @Override
            public void convert(ViewHolder holder, ArrayList<SearchData> itemData, int position) {
                super.convert(holder, itemData, position);

                String url = itemData.get(position).getImg();
                // This local shadows the name field; here it is the row title.
                String name = itemData.get(position).getTitle();
                String remarks = itemData.get(position).getRemarks();
                String id = itemData.get(position).getId();

                RelativeLayout rlClick = holder.getView(R.id.rl_click);
                SimpleDraweeView sdvPic = holder.getView(R.id.sdv_pic);
                TextView tvName = holder.getView(R.id.tv_name);
                Button btnDelete = holder.getView(R.id.btn_delete);
                // The delete button is hidden here, so its listener below fires only if something
                // makes the button visible again.
                btnDelete.setVisibility(View.GONE);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sends isFav for the "shop" type and this row's id; the reply is handled
                        // in the "IS_FAV" branch of onActionSucc.
                        iCommon.isFav("shop", id);
                    }
                });
                rlClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, ShoppingStoreDetailActivity.class);
                        intent.putExtra("classify_id", id);
                        // Uses the activity's own startActivity, while the product screen starts
                        // through mContext.
                        startActivity(intent);
                    }
                });
                tvName.setText(name);
                sdvPic.setImageURI(UriUtil.getImage(url));
            }
        };
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("SEARCH".equals(action)) {
            // The cast assumes every "SEARCH" result is a SearchResult.
            SearchResult searchResult = (SearchResult) result;
            ArrayList<SearchData> searchDatas = searchResult.getData();
            // With rows present, the list shows and the empty view hides. Page 1 replaces, later
            // pages append, so 10 rows plus a page-2 reply of 10 gives 20.
            if (!ListUtil.isEmpty(searchDatas)) {
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
                if (page == 1) {
                    baseRecyclerAdapter.setList(searchDatas);
                } else {
                    baseRecyclerAdapter.addDatas(searchDatas);
                }
                baseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty first page clears the adapter, shows the empty view and marks no more
                // data, which blocks further load-more.
                if (page == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.VISIBLE);
                    }
                    baseRecyclerAdapter.setList(new ArrayList<>());
                    baseRecyclerAdapter.notifyDataSetChanged();
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // An empty later page keeps the existing rows, shows a toast saying all data
                    // is loaded and marks no more data; page is not stepped back.
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    Toast.makeText(mContext, "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        } else if ("IS_FAV".equals(action)) {
            // With one row left, the list is cleared and the empty view shown, and the method
            // returns before LoadingUtil.hide. With more rows, favListByType is called with "1"
            // and "shop".
            if (baseRecyclerAdapter.getItemCount() == 1) {
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.GONE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.VISIBLE);
                }
                baseRecyclerAdapter.setList(new ArrayList<>());
                baseRecyclerAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            }
            iCommon.favListByType("1", "shop");
        }
        // Reached for "SEARCH", other actions, and "IS_FAV" with more than one row.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // A failed load-more steps the page back so the same page is requested again.
        if ("SEARCH".equals(result.getAction()) && page > 1) {
            page--;
        }
        // Shows the message carried by the failed result.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
