/*
 * Shows the user's favourited votes as a paged, pull-to-refresh list whose rows can be opened or
 * unfavourited. Requests go out through the ICommon set in onViewCreated, and replies arrive in
 * onActionSucc or onActionFail. The shared page field is set before each request and read at reply
 * time, which decides whether rows replace or extend the list. Each row's vote_type chooses both
 * its label and which detail screen opens. A successful unfavourite either empties the list or
 * reloads page one.
 */
package com.talrevex.xuanhelp.view.ui.mine.fragment.fav;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.MyFavResult;
import com.talrevex.xuanhelp.model.mine.MyFavData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.ui.vote.VoteDetailActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteMoreSelectDetailActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.fragment_fav)
public class FavVoteFragment extends BaseFragment {

    @BindView(R.id.stateView)
    StateView stateView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;

    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, where the generated binding
     * nulls the bound view fields.
     */
    Unbinder unbinder;

    /**
     * Built once in initAdapter with an empty list, then filled or cleared only from onActionSucc.
     */
    WBaseRecyclerAdapter<MyFavData> baseRecyclerAdapter;
    /**
     * Assigned in onViewCreated, which the lifecycle runs before onResume, so onResume's request
     * finds it set.
     */
    ICommon iCommon;

    /**
     * Page last requested. Refresh, onResume and a successful unfavourite reset it to 1, and
     * load-more increments it. onActionSucc reads it at reply time: with page 3 requested, a
     * non-empty reply is appended and an empty one ends loading.
     */
    int page = 1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the view from the base class; they stay valid until
        // onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passing this fragment lets the controller deliver replies to its onActionSucc and
        // onActionFail overrides.
        iCommon = mController.getiCommen(getActivity(), this);

        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(baseRecyclerAdapter);
        // Requests the first page of vote favourites; onResume issues the same request.
        iCommon.favListByType("1", "vote");
        // The empty layout shows first; onActionSucc later swaps visibility between stateView and
        // refreshLayout.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Ends the refresh animation 1500 ms later regardless of the request, since the
                // reply is not awaited here.
                refreshlayout.finishRefresh(1500);//传入false表示刷新失败
                page = 1;
                iCommon.favListByType("1", "vote");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1500);//传入false表示加载失败
                // Advanced before requesting so the reply is treated as an append, e.g. page 2
                // becomes 3 and "3" is sent.
                page++;
                iCommon.favListByType(String.valueOf(page), "vote");
            }
        });
        // Hidden again at the end of onActionSucc or in onActionFail.
        LoadingUtil.show(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page one, replacing any pages loaded before.
        page = 1;
        iCommon.favListByType("1", "vote");
    }

    private void initAdapter() {
        // Rows use item_fav_prd; convert binds the MyFavData at each position from the list passed
        // in.
        baseRecyclerAdapter = new WBaseRecyclerAdapter<MyFavData>(getActivity(), new ArrayList<>(), R.layout.item_fav_prd) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<MyFavData> list, final int position) {
                super.convert(holder, list, position);

                String theme_img = list.get(position).getTheme_img();
                String title = list.get(position).getTitle();
                String price = list.get(position).getPrice();
                String status = list.get(position).getStatus();
                final String id = list.get(position).getId();
                // Final so the click listener can branch on it; equals is called on it, so a null
                // vote_type throws when the row binds.
                final String voteType = list.get(position).getVote_type();

                RelativeLayout rl_click = holder.getView(R.id.rl_click);
                SimpleDraweeView sdv_pic = holder.getView(R.id.sdv_pic);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_name = holder.getView(R.id.tv_name);
                Button btn_delete = holder.getView(R.id.btn_delete);

                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the favourite for this vote id; the IS_FAV reply in onActionSucc
                        // then empties or reloads the list.
                        iCommon.isFav("vote", id);
                    }
                });

                tv_name.setText(title);
                // The price view shows the vote kind instead of a price: "1" is single-choice, and
                // every other value is labelled multi-choice.
                if (voteType.equals("1")) {
                    tv_price.setText("单选投票");
                } else {
                    tv_price.setText("多选投票");
                }

                rl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same split picks the detail screen: "1" opens VoteDetailActivity and
                        // anything else VoteMoreSelectDetailActivity, both with the id under
                        // classify_id.
                        if (voteType.equals("1")) {
                            Intent intent = new Intent(getActivity(), VoteDetailActivity.class);
                            intent.putExtra("classify_id",id);
                            getActivity().startActivity(intent);
                        }else {
                            Intent intent = new Intent(getActivity(), VoteMoreSelectDetailActivity.class);
                            intent.putExtra("classify_id",id);
                            getActivity().startActivity(intent);
                        }
                    }
                });
                // The image address is built from theme_img by UriUtil.getImage and loaded by the
                // drawee view.
                sdv_pic.setImageURI(UriUtil.getImage(theme_img));
            }

        };
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("FAV_LIST_BY_TYPE".equals(action)) {
            ArrayList<MyFavData> list = ((MyFavResult) result).getData();
            if (!ListUtil.isEmpty(list)) {
                // Views are null-checked because a reply can arrive after onDestroyView, where
                // unbind sets them to null.
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
                // Page one replaces the rows; later pages are appended.
                if (page == 1) {
                    baseRecyclerAdapter.setList(list);
                } else {
                    baseRecyclerAdapter.addDatas(list);
                }
                baseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty first page means no favourites, so the empty state replaces the list;
                // an empty later page means the previous page was the last.
                if (page == 1) {
                    //无data数据
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.VISIBLE);
                    }
                    baseRecyclerAdapter.setList(new ArrayList<>());
                    baseRecyclerAdapter.notifyDataSetChanged();
                    if (refreshLayout != null) {
                        // An empty first page also stops load-more here.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    Toast.makeText(getActivity(),"数据全部加载完毕",Toast.LENGTH_SHORT).show();
                    if (refreshLayout != null) {
                        // Stops further load-more attempts after the last page.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        }else if ("IS_FAV".equals(action)){
            // If the adapter held a single item, removing it leaves nothing, so the empty state is
            // shown locally instead of requesting again. Otherwise page one is reloaded, dropping
            // any later pages.
            if (baseRecyclerAdapter.getItemCount()==1){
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
                // Skips the page-one reload below.
                return;
            }
            page = 1;
            iCommon.favListByType("1", "vote");
        }
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result e) {
        super.onActionFail(e);
        // A failed request only hides the loading indicator; the list keeps its current rows.
        LoadingUtil.hide();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind would throw IllegalStateException.
        unbinder.unbind();
    }
}
