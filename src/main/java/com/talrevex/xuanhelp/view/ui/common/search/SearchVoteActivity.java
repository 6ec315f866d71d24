/*
 * Shows paginated vote search results and keeps a shared page counter in step with each request.
 * onResume and pull-to-refresh request page "1", and load-more requests the next page through
 * iCommon.getSearch with "vote". onActionSucc replaces the rows on page one and appends later
 * pages, and handles empty replies with the empty view or a no-more-data footer. onActionFail
 * undoes a failed load-more increment. Each row opens one of two detail screens, depending on its
 * vote type.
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
import com.talrevex.xuanhelp.view.ui.vote.VoteDetailActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteMoreSelectDetailActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_search)
public class SearchVoteActivity extends BaseActivity {

    /**
     * Every bound id must be present in the view tree, since the binding uses required lookups
     * that throw otherwise.
     */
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

    /**
     * Starts with an empty list. setList replaces its rows and addDatas appends them, each
     * followed by notifyDataSetChanged.
     */
    WBaseRecyclerAdapter<SearchData> baseRecyclerAdapter;
    /**
     * Taken from the "classify_id" extra and passed unchanged as the second argument of every
     * getSearch call.
     */
    String name;
    ICommon iCommon;
    //页数
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tvTitle is used right after this, so the views must be bound by the time super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        tvTitle.setTitle("投票搜索结果");
        name = getIntent().getStringExtra("classify_id");
        // Built with this activity, and the replies are handled in onActionSucc and onActionFail.
        iCommon = mController.getiCommen(mContext, this);
        // Must come before setAdapter, or the list would receive a null adapter.
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(mContext));
        rvFavPrd.setAdapter(baseRecyclerAdapter);

        // The empty view stays until a non-empty reply hides stateView.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The header closes after a fixed 1.5 s, independent of the reply.
                refreshlayout.finishRefresh(1500);
                // Resetting before the request sends the reply down the replace branch.
                page = 1;
                iCommon.getSearch("vote",name,"1");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1500);
                // Pre-increment: from page 2 this sends "3" and leaves page at 3. onActionFail
                // steps it back if the request fails.
                iCommon.getSearch("vote",name,String.valueOf(++page));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden again by onActionSucc or onActionFail.
        LoadingUtil.show(mContext);
        // Each resume restarts from page one, so appended pages are dropped when the user comes
        // back from a detail screen.
        page=1;
        iCommon.getSearch("vote",name,"1");
    }

    private void initAdapter() {
        // Rows use item_fav_prd, and each bind reads its fields fresh from dataList.
        baseRecyclerAdapter = new WBaseRecyclerAdapter<SearchData>(mContext,
                new ArrayList<SearchData>(), R.layout.item_fav_prd) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<SearchData> dataList, int position) {
                super.convert(holder, dataList, position);
                String img = dataList.get(position).getImg();
                String title = dataList.get(position).getTitle();
                // The remarks field holds the vote type here. It decides both the label and the
                // screen opened on click.
                final String voteType = dataList.get(position).getRemarks();
                final String id = dataList.get(position).getId();

                final RelativeLayout rlClick = holder.getView(R.id.rl_click);
                final SimpleDraweeView sdvPic = holder.getView(R.id.sdv_pic);
                final TextView tvPrice = holder.getView(R.id.tv_price);
                final TextView tvName = holder.getView(R.id.tv_name);
                final Button btnDelete = holder.getView(R.id.btn_delete);

                // Hidden on every bind, though its listener is still set.
                btnDelete.setVisibility(View.GONE);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reply is handled under action "IS_FAV" in onActionSucc.
                        iCommon.isFav("vote",id);
                    }
                });

                tvName.setText(title);
                //投票类型 1单选 其他多选
                if(voteType.equals("1")){
                    tvPrice.setText("单选投票");
                }else{
                    tvPrice.setText("多选投票");
                }
                rlClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same test as the label, so a row always opens the screen matching
                        // its label. The id is passed under "classify_id".
                        if(voteType.equals("1")){
                            //单选
                            Intent intent = new Intent(mContext, VoteDetailActivity.class);
                            intent.putExtra("classify_id",id);
                            startActivity(intent);
                        }else{
                            //多选
                            Intent intent = new Intent(mContext, VoteMoreSelectDetailActivity.class);
                            intent.putExtra("classify_id",id);
                            startActivity(intent);
                        }
                    }
                });

                // The img field is turned into an image URI by UriUtil.getImage before it is
                // loaded.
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
            // Page one replaces the rows; later pages are appended.
            ArrayList<SearchData> results = searchResult.getData();
            // A non-empty reply always shows the list and hides the empty state.
            if (!ListUtil.isEmpty(results)) {
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
                // For example, a reply at page 1 replaces the rows, while a reply at page 2
                // appends after them.
                if (page == 1) {
                    baseRecyclerAdapter.setList(results);
                } else {
                    baseRecyclerAdapter.addDatas(results);
                }
                baseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty first page clears the rows, shows the empty view and turns off
                // load-more.
                if(page==1){
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.VISIBLE);
                    }
                    baseRecyclerAdapter.setList(new ArrayList<SearchData>());
                    baseRecyclerAdapter.notifyDataSetChanged();
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    // An empty later page keeps the existing rows, shows an "all loaded" toast and
                    // stops load-more. page keeps its incremented value.
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    Toast.makeText(mContext,"数据全部加载完毕",Toast.LENGTH_SHORT).show();
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        }else if("IS_FAV".equals(action)){
            // When one row remains, the list is cleared and the empty view shown. Returning here
            // skips LoadingUtil.hide.
            if(baseRecyclerAdapter.getItemCount()==1){
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.GONE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.VISIBLE);
                }
                baseRecyclerAdapter.setList(new ArrayList<SearchData>());
                baseRecyclerAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            }else{
                // Otherwise this calls favListByType with "1" and "vote". This class has no branch
                // for that reply.
                iCommon.favListByType("1","vote");
            }
        }
        // Runs after a SEARCH reply and after the favListByType path.
        LoadingUtil.hide();
    }


    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Only a failed search past page one is undone. For example, page 4 falls back to 3, so
        // the next load-more asks for 4 again.
        if ("SEARCH".equals(result.getAction()) && page > 1) {
            page--;
        }
        // Any failed action shows its message and closes the spinner.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }
}
