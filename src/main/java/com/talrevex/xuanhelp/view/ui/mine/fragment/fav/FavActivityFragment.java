/*
 * Shows the user's favourited activities in a paged, pull-to-refresh list and lets the user remove
 * one or open its detail screen. Each load calls iCommon.favListByType with a page number and the
 * "activity" type. The reply comes back to onActionSucc under the FAV_LIST_BY_TYPE action, where
 * page decides whether the rows replace or extend the adapter. page is shared state: refresh,
 * onResume and a removal reset it to 1, while load-more advances it before asking. The adapter
 * must exist before onViewCreated attaches it, and the ButterKnife bindings are released in
 * onDestroyView.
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
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignDetailActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.fragment_fav)
public class FavActivityFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields are null.
     */
    Unbinder unbinder;
    ICommon iCommon;
    /**
     * Page number of the latest list request; onActionSucc reads it to tell the first page from
     * later ones, so it must be set before each favListByType call.
     */
    int page = 1;

    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;


    /**
     * Built in initAdapter with an empty list and filled only by FAV_LIST_BY_TYPE replies.
     */
    WBaseRecyclerAdapter<MyFavData> baseRecyclerAdapter;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the @BindView fields to the layout BaseFragment inflates and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // iCommon reports its results back through this fragment's onActionSucc and onActionFail.
        iCommon = mController.getiCommen(getActivity(), this);
        // Must run before setAdapter, because baseRecyclerAdapter is null until initAdapter
        // assigns it.
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(baseRecyclerAdapter);
        stateView.setEmptyResource(R.layout.view_empty);
        // The empty view starts out shown; onActionSucc later swaps it with refreshLayout by
        // visibility.
        stateView.showEmpty();
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after 1500 ms, whether or not the reply has arrived.
                refreshLayout.finishRefresh(1500);
                // Resetting page first makes onActionSucc replace the rows instead of appending to
                // them.
                page = 1;
                iCommon.favListByType("1", "activity");

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                // Pre-increment: from page 1 this asks for "2", and page already holds 2 when the
                // reply is handled, so the new rows are appended.
                iCommon.favListByType(String.valueOf(++page), "activity");
            }

        });
        // The loading overlay is hidden again in onActionSucc or onActionFail.
        LoadingUtil.show(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the fragment resumes, so the list is fetched again
        // whenever it becomes visible.
        page = 1;
        iCommon.favListByType("1", "activity");
    }

    private void initAdapter() {
        baseRecyclerAdapter = new WBaseRecyclerAdapter<MyFavData>(getActivity(), new ArrayList<>(), R.layout.item_fav_activity) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<MyFavData> list, int position) {
                super.convert(holder, list, position);
                String pic = list.get(position).getTheme_img();
                String title = list.get(position).getTitle();
                String price = list.get(position).getPrice();
                String status = list.get(position).getStatus();
                // Final so the click listeners below can capture the row's id.
                final String id = list.get(position).getId();


                LinearLayout rlClick = (LinearLayout) holder.getView(R.id.rl_click);
                String create_time = list.get(position).getCreate_time();
                TextView tvId = (TextView) holder.getView(R.id.tv_id);
                TextView tvDate = (TextView) holder.getView(R.id.tv_date);
                // create_time is in seconds and is multiplied by 1000 to get milliseconds, e.g.
                // "1500000000" becomes 1500000000000; Long.parseLong throws NumberFormatException
                // on null or non-numeric text.
                tvDate.setText(CalendarUtil.getCurrentDate(Long.parseLong(create_time) * 1000));
                tvId.setText("NO:" + id);
                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                Button btnDelete = (Button) holder.getView(R.id.btn_delete);

                // Listeners are set on every bind, so a recycled holder always acts on the row it
                // currently shows.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal goes through isFav with the row id; the list changes only when
                        // the IS_FAV reply reaches onActionSucc.
                        iCommon.isFav("activity", id);
                    }
                });
                rlClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), CampaignDetailActivity.class);
                        // The favourite's id is passed to CampaignDetailActivity under the
                        // "classify_id" extra.
                        intent.putExtra("classify_id", id);
                        getActivity().startActivity(intent);
                    }
                });


                tvName.setText(title);
                tvPrice.setText("¥ " + price);

                // The stored picture path is turned into a URI by UriUtil.getImage before Fresco's
                // SimpleDraweeView loads it.
                sdvPic.setImageURI(UriUtil.getImage(pic));

            }

        };


    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Only FAV_LIST_BY_TYPE and IS_FAV are handled here; other actions just fall through to
        // hiding the loading overlay.
        if ("FAV_LIST_BY_TYPE".equals(action)) {
            ArrayList<MyFavData> data = ((MyFavResult) result).getData();

            if (!ListUtil.isEmpty(data)) {
                // Null checks cover replies that arrive after onDestroyView, when unbind has set
                // the bound views to null.
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
                // Page one replaces the rows; later pages are appended.
                if (page == 1) {
                    baseRecyclerAdapter.setList(data);
                } else {
                    baseRecyclerAdapter.addDatas(data);
                }
                baseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty first page means there are no favourites: the state view replaces the
                // list, the rows are cleared and load-more is marked finished.
                if (page == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.VISIBLE);
                    }
                    baseRecyclerAdapter.setList(new ArrayList<MyFavData>());
                    baseRecyclerAdapter.notifyDataSetChanged();

                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // An empty later page means the end was reached: the rows already shown are
                    // kept, a toast is shown and load-more is marked as having no more data.
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    Toast.makeText(getActivity(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();

                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }


            }
        } else if ("IS_FAV".equals(action)) {
            // When the adapter holds exactly one row, the removed favourite was the last one, so
            // the list is cleared locally and the method returns without a reload.
            if (baseRecyclerAdapter.getItemCount() == 1) {
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.GONE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.VISIBLE);
                }
                baseRecyclerAdapter.setList(new ArrayList<MyFavData>());
                baseRecyclerAdapter.notifyDataSetChanged();

                if (refreshLayout != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            }
            // Otherwise the first page is fetched again so the removed row disappears, and the
            // rows are replaced because page is 1.
            page = 1;
            iCommon.favListByType("1", "activity");

        }
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Hides the overlay on failure too, so it does not stay on screen.
        LoadingUtil.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why onActionSucc checks them before
        // use.
        unbinder.unbind();
    }
}
