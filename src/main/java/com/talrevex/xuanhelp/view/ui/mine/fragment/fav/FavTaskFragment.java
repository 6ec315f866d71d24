/*
 * Shows the user's favourited tasks as a paged, pull-to-refresh list whose rows can be opened or
 * unfavourited. Requests go out through the ICommon set in onViewCreated, and replies come back to
 * onActionSucc or onActionFail. onActionSucc picks its work by the reply's action name. The shared
 * page field is set before each request and read when the reply arrives, which decides whether
 * rows replace or extend the list. A successful unfavourite either empties the list or reloads
 * page one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.ui.community.TaskDetailActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.fragment_fav)
public class FavTaskFragment extends BaseFragment {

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
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume, so onResume's
     * request finds it set.
     */
    ICommon iCommon;

    /**
     * Page last requested. Refresh, onResume and a successful unfavourite reset it to 1, and
     * load-more increments it. onActionSucc reads it at reply time: with page 2 requested, a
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

        // The adapter must exist before it is attached to the RecyclerView on the next lines.
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(baseRecyclerAdapter);
        // The empty layout shows first; onActionSucc later swaps visibility between stateView and
        // refreshLayout.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Ends the refresh animation 1500 ms later whatever the request's outcome, since
                // the reply is not awaited here.
                refreshlayout.finishRefresh(1500);//传入false表示刷新失败
                // Resetting page before the request makes onActionSucc replace the rows rather
                // than append them.
                page = 1;
                iCommon.favListByType("1", "task");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1500);//传入false表示加载失败
                // Advanced before requesting so the reply is treated as an append, e.g. page 1
                // becomes 2 and "2" is sent.
                page++;
                iCommon.favListByType(String.valueOf(page), "task");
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
        iCommon.favListByType("1", "task");
    }

    private void initAdapter() {
        // Rows use item_fav_task; convert binds the MyFavData at each position from the list
        // passed in.
        baseRecyclerAdapter = new WBaseRecyclerAdapter<MyFavData>(getActivity(), new ArrayList<>(), R.layout.item_fav_task) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<MyFavData> list, final int position) {
                super.convert(holder, list, position);

                String theme_img = list.get(position).getTheme_img();
                String title = list.get(position).getTitle();
                String price = list.get(position).getTask_price();
                String status = list.get(position).getStatus();
                // Final so the click listeners can capture it; it serves as both the unfavourite
                // key and the detail screen's classify_id extra.
                final String id = list.get(position).getId();
                String create_time = list.get(position).getCreate_time();

                ImageView sdv_pic = holder.getView(R.id.sdv_pic);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_name = holder.getView(R.id.tv_name);
                RelativeLayout rl_click = holder.getView(R.id.rl_click);
                TextView tv_time = holder.getView(R.id.tv_time);
                Button btn_delete = holder.getView(R.id.btn_delete);

                //格式化时间
                String formTime = CalendarUtil.getCurrentDate(Long.parseLong(create_time)*1000);
                // formTime comes from create_time read as seconds and scaled to milliseconds, e.g.
                // "1500000000" becomes 1500000000000; a null or non-numeric value makes
                // Long.parseLong throw NumberFormatException.
                tv_time.setText(formTime);

                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the favourite for this task id; the IS_FAV reply in onActionSucc
                        // then empties or reloads the list.
                        iCommon.isFav("task", id);
                    }
                });

                rl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the task detail, passing the favourite's id under the classify_id
                        // extra.
                        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                        intent.putExtra("classify_id",id);
                        getActivity().startActivity(intent);
                    }
                });
                tv_name.setText(title);

                tv_price.setText("¥ " + price);

                // Codes "1" to "6" pick one of six bundled category icons; equals is called on
                // theme_img, so it must not be null.
                if (theme_img.equals("1")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_shop);
                } else if (theme_img.equals("2")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_repair);
                } else if (theme_img.equals("3")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_delivery);
                } else if (theme_img.equals("4")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_edu);
                } else if (theme_img.equals("5")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_jianzhi);
                } else if (theme_img.equals("6")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_others);
                }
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
                // An empty first page means there are no favourites, so the empty state replaces
                // the list; an empty later page means the previous page was the last.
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
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    Toast.makeText(getActivity(),"数据全部加载完毕",Toast.LENGTH_SHORT).show();
                    if (refreshLayout != null) {
                        // Stops further load-more attempts, so page is not advanced past the last
                        // page.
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
            iCommon.favListByType("1", "task");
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
