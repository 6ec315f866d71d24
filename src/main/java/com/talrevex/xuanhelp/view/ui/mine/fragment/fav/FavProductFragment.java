/*
 * Shows the user's favourited goods as a paged, pull-to-refresh list, with an empty-state view
 * when there are none. Every request goes through the ICommon taken from the controller in
 * onViewCreated, and replies are handled in onActionSucc or onActionFail, which switch on the
 * result's action string. The page field is shared by the refresh listener, onResume and
 * onActionSucc: it is set before each request and read when the reply arrives to decide whether
 * rows replace or extend the adapter's list. A row's delete button leads to an IS_FAV reply that
 * either reloads page 1 or clears the list.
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
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingPrdDetailActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.fragment_fav)
public class FavProductFragment extends BaseFragment {

    /**
     * These view fields are filled by FavProductFragment_ViewBinding and set back to null by
     * unbind in onDestroyView, which is why later code null-checks refreshLayout and stateView.
     */
    @BindView(R.id.rv_fav_prd) RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView) StateView stateView;
    @BindView(R.id.ll_main) LinearLayout llMain;
    Unbinder unbinder;

    ICommon iCommon;
    WBaseRecyclerAdapter<MyFavData> baseRecyclerAdapter;

    /**
     * Page of the latest list request, starting at 1; it is updated before the request goes out,
     * so onActionSucc reads the page its reply belongs to.
     */
    int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields through FavProductFragment_ViewBinding; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // iCommon must be assigned here, before the listeners, the adapter's buttons or onResume
        // use it.
        iCommon = mController.getiCommen(getActivity(), this);
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(baseRecyclerAdapter);

        stateView.setEmptyResource(R.layout.view_empty);
        // The empty layout starts shown; onActionSucc swaps it with the refresh layout once a
        // reply arrives.
        stateView.showEmpty();

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(1500) closes the pull animation after 1500 ms on a timer,
                // independent of when the reply comes.
                refreshLayout.finishRefresh(1500);
                // Refresh returns to page 1, so its reply replaces the list.
                page = 1;
                iCommon.favListByType("1", "goods");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                // Load more advances the page before requesting it, e.g. from page 2 it asks for
                // "3", and that reply is appended.
                page++;
                iCommon.favListByType(String.valueOf(page), "goods");
            }
        });
        // The first request itself is made in onResume; this indicator is hidden by onActionSucc
        // or onActionFail.
        LoadingUtil.show(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from page 1, so pages appended earlier are replaced
        // by the first page.
        page = 1;
        iCommon.favListByType("1", "goods");
    }

    private void initAdapter() {
        baseRecyclerAdapter = new WBaseRecyclerAdapter<MyFavData>(getActivity(), new ArrayList<MyFavData>(), R.layout.item_fav_prd) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<MyFavData> _list, int _position) {
                super.convert(holder, _list, _position);
                String pic = _list.get(_position).getTheme_img();
                String name = _list.get(_position).getTitle();
                String price = _list.get(_position).getPrice();
                String status = _list.get(_position).getStatus();
                // Final so the click listeners below capture this row's id.
                final String id = _list.get(_position).getId();

                SimpleDraweeView sdv_pic = (SimpleDraweeView)holder.getView(R.id.sdv_pic);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                Button btn_delete = (Button) holder.getView(R.id.btn_delete);
                RelativeLayout rlClick = (RelativeLayout) holder.getView(R.id.rl_click);

                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends isFav for type "goods" and this id; the IS_FAV branch of
                        // onActionSucc then updates the list.
                        iCommon.isFav("goods", id);
                    }
                });

                rlClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ShoppingPrdDetailActivity.class);
                        // The goods id is passed to the detail screen under the extra key
                        // "classify_id".
                        intent.putExtra("classify_id", id);
                        getActivity().startActivity(intent);
                    }
                });

                tv_name.setText(name);
                // The price string is shown as received with a yuan prefix, e.g. "12.50" becomes
                // "¥ 12.50".
                tv_price.setText("¥ " + price);
                sdv_pic.setImageURI(UriUtil.getImage(pic));
            }
        };
    }

    @Override
    public void onActionSucc(Result _result) {
        super.onActionSucc(_result);
        String action = _result.getAction();
        if ("FAV_LIST_BY_TYPE".equals(action)) {
            // The cast relies on FAV_LIST_BY_TYPE replies always being MyFavResult.
            MyFavResult result = (MyFavResult)_result;
            ArrayList<MyFavData> list = result.getData();
            if (!ListUtil.isEmpty(list)) {
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
                // Page 1 replaces the rows; a later page appends, e.g. 10 rows from page 2 grow a
                // 10-row list to 20.
                if (page == 1) {
                    baseRecyclerAdapter.setList(list);
                } else {
                    baseRecyclerAdapter.addDatas(list);
                }
                baseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty first page means no favourites: the empty state replaces the list and
                // load more is marked as having no more data.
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
                    // An empty later page means the end was reached: the existing rows stay
                    // visible, a toast says all data is loaded, and load more is marked finished.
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
            // The count is read before any change; when the adapter reports one item, the list is
            // cleared locally and the empty state shown without a new request.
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
                // This return skips the LoadingUtil.hide call at the end of the method.
                return;
            } else {
                // With any other count the list is reloaded from page 1, so after a removal only
                // the first page is shown even if several were loaded.
                page = 1;
                iCommon.favListByType("1", "goods");
            }
        }
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result _result) {
        super.onActionFail(_result);
        // Shows the failed result's message as a toast.
        ToastUtil.shortToast(getActivity(), _result.getMsg());
        LoadingUtil.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so replies arriving later meet null
        // refreshLayout and stateView.
        unbinder.unbind();
    }
}
