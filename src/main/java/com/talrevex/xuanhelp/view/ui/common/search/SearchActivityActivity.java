/*
 * Shows paged search results for activities that match a keyword passed in the "classify_id"
 * extra. Each onResume and each pull-to-refresh asks ICommon for page 1, and each load-more asks
 * for the next page. The shared page field tells onActionSucc whether to replace or append the
 * reply, and tells onActionFail whether to step back. Tapping a row opens CampaignDetailActivity
 * for that item. The views come from SearchActivityActivity_ViewBinding, which nulls them on
 * unbind, so the reply handlers check them before use.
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
import com.talrevex.xuanhelp.view.ui.campaign.CampaignDetailActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_search)
public class SearchActivityActivity extends BaseActivity {

    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    ICommon iCommon;
    WBaseRecyclerAdapter<SearchData> baseRecyclerAdapter;
    /**
     * The page last requested, starting at 1. onActionSucc reads it to choose between replacing
     * and appending, so it must be updated before each request.
     */
    int page = 1;
    /**
     * Search keyword, read once from the intent in onCreate and sent with every request; it is
     * null if the extra is absent.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are used right after super.onCreate, so the layout must already be inflated and
        // bound by then.
        tvTitle.setTitle("活动搜索结果");

        name = getIntent().getStringExtra("classify_id");
        iCommon = mController.getiCommen(mContext, this);
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(mContext));//设置布局模式
        rvFavPrd.setAdapter(baseRecyclerAdapter);
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after 1500 ms whatever the reply, not when the data
                // arrives.
                refreshLayout.finishRefresh(1500);
                page = 1;
                iCommon.getSearch("activity", name, "1");

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                // Incremented before the request, e.g. from 1 to 2 on the first load-more;
                // onActionFail steps it back if that request fails.
                page++;
                iCommon.getSearch("activity", name, String.valueOf(page));

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, so results always restart at
        // page 1; onActionSucc or onActionFail hides the loading dialog.
        LoadingUtil.show(mContext);
        page = 1;
        iCommon.getSearch("activity", name, "1");

    }

    private void initAdapter() {
        baseRecyclerAdapter = new WBaseRecyclerAdapter<SearchData>(mContext, new ArrayList<>(), R.layout.item_fav_activity) {
            @Override
            public void convert(ViewHolder holder, ArrayList<SearchData> list, int position) {
                super.convert(holder, list, position);
                final String img = list.get(position).getImg();
                final String title = list.get(position).getTitle();
                String remarks = list.get(position).getRemarks();
                final String id = list.get(position).getId();
                String time = list.get(position).getTime();

                LinearLayout llClick = (LinearLayout) holder.getView(R.id.rl_click);
                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                Button btnDelete = (Button) holder.getView(R.id.btn_delete);
                TextView tvId = (TextView) holder.getView(R.id.tv_id);
                TextView tvDate = (TextView) holder.getView(R.id.tv_date);

                tvDate.setText(time);

                tvId.setText("NO:" + id);

                btnDelete.setVisibility(View.GONE);
                // Tapping sends isFav with type "activity" and this row's id.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iCommon.isFav("activity", id);
                    }
                });


                llClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's id is passed under the same "classify_id" key this screen
                        // reads its keyword from.
                        Intent intent = new Intent(SearchActivityActivity.this.mContext, CampaignDetailActivity.class);
                        intent.putExtra("classify_id", id);
                        startActivity(intent);
                    }
                });

                tvName.setText(title);
                // The price slot shows the item's remarks text with a yuan sign in front.
                tvPrice.setText("¥ " + remarks);
                sdvPic.setImageURI(UriUtil.getImage(img));
            }
        };
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();

        if ("SEARCH".equals(action)) {
            SearchResult searchResult = (SearchResult) result;
            ArrayList<SearchData> orderList = searchResult.getData();
            if (!ListUtil.isEmpty(orderList)) {
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the rows (a fresh search or a refresh); later pages are
                    // appended to the rows already shown.
                    if (page == 1) {
                        baseRecyclerAdapter.setList(orderList);
                    } else {
                        baseRecyclerAdapter.addDatas(orderList);
                    }
                    baseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty first page means no results: show the empty view, clear the rows and
                // stop further load-more.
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
                    // An empty later page keeps the rows already shown, tells the user everything
                    // has loaded and stops load-more; page stays at that number, e.g. 3.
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
            // If exactly one row is shown, the screen switches to the empty view and returns
            // before LoadingUtil.hide; otherwise it requests favListByType("1", "goods").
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
            iCommon.favListByType("1", "goods");
        }
        // Reached for every action except the one-row IS_FAV case, including actions not handled
        // above.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Undo the load-more increment so the next load-more asks for the same page again, e.g.
        // page 3 fails, page becomes 2, and the next load-more requests 3; page 1 is never
        // lowered.
        if ("SEARCH".equals(result.getAction()) && page > 1) {
            page--;
        }
        // The reply's message is shown for every failed action, not only for searches.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();

    }


    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
