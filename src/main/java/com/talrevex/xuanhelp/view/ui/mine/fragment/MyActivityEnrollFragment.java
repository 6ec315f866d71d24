/*
 * Shows the user's enrolled campaigns as a paged list with pull-to-refresh and load-more.
 * onViewCreated asks the ICampaign object from mController for page "1", builds the adapter and
 * sets up the refresh listener. Responses come back through onActionSucc, which replaces the
 * adapter list for page 1 and appends for later pages. The page field is shared by the listener
 * and both callbacks: refresh resets it to 1, load-more raises it before asking, and a failed
 * load-more lowers it again. Each row opens the campaign detail screen, and its second button
 * opens the complaint screen.
 */
package com.talrevex.xuanhelp.view.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talrevex.xuanhelp.model.campaign.CampaignDetailData;
import com.talrevex.xuanhelp.model.common.CampaignMySentResult;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICampaign;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignDetailActivity;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;

import java.util.ArrayList;
import java.util.Calendar;

@WLayout(layoutId = R.layout.fragment_my_actviivty)
public class MyActivityEnrollFragment extends BaseFragment {
    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView stateView;
    /**
     * Holds the binding made in onCreateView. onDestroyView unbinds it, which sets the bound view
     * fields to null, so onActionSucc null-checks refreshLayout and stateView before using them.
     */
    Unbinder unbinder;
    WBaseRecyclerAdapter<CampaignDetailData> wBaseRecyclerAdapter;
    ICampaign iCampaign;
    /**
     * Last page number asked for, sent as a string to getMyCampaignEnroll; after the first load
     * and two load-mores it is 3.
     */
    int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment passes itself as the callback, so responses for this ICampaign arrive in
        // onActionSucc and onActionFail.
        iCampaign=mController.getICampaign(getActivity(),this);
        // page is still 1 here, so a non-empty reply goes to the replace branch of onActionSucc.
        iCampaign.getMyCampaignEnroll("1");
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(wBaseRecyclerAdapter);
        stateView.setEmptyResource(R.layout.view_empty);
        // The empty view is shown from the start. After that, onActionSucc only switches the
        // visibility of stateView and refreshLayout.
        stateView.showEmpty();
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(1500) ends the refresh animation after a fixed 1500 ms, whenever
                // the response arrives.
                refreshLayout.finishRefresh(1500);
                // With page back at 1, the next success replaces the list instead of appending to
                // it.
                page=1;
                iCampaign.getMyCampaignEnroll("1");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                // Pre-increment: with page at 2 this asks for "3", and page stays 3 while that
                // reply is handled.
                iCampaign.getMyCampaignEnroll(String.valueOf(++page));
            }
        });

    }
    private void initAdapter() {
        // Starts with an empty list that onActionSucc fills through setList or addDatas; rows use
        // item_activity_enroll.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<CampaignDetailData>(getActivity(), new ArrayList<>(), R.layout.item_activity_enroll) {

            @Override
            public void convert(ViewHolder h, ArrayList<CampaignDetailData> datas, int position) {
                super.convert(h, datas, position);
                ArrayList<String> activity_img = datas.get(position).getActivity_img();
                String id = datas.get(position).getId();
                String activity_price = datas.get(position).getActivity_price();
                String activity_title = datas.get(position).getActivity_title();
                String end_time = datas.get(position).getEnd_time();
                LinearLayout llShow=(LinearLayout) h.getView(R.id.ll_show);
                TextView tvId = (TextView) h.getView(R.id.tv_id);
                TextView tvPrice = (TextView) h.getView(R.id.tv_price);
                TextView tvTitle = (TextView) h.getView(R.id.tv_title);
                TextView tvDate = (TextView) h.getView(R.id.tv_date);
                TextView btn01 = (TextView) h.getView(R.id.btn_01);
                TextView btn02 = (TextView) h.getView(R.id.btn_02);
                // end_time is in seconds
                Long end = Long.parseLong(end_time);
                // end_time must be a decimal string. Long.parseLong throws on null or on other
                // text, here and again for tvDate.
                Calendar instance = Calendar.getInstance();
                Long now = instance.getTimeInMillis() / 1000;
                // The current time is divided by 1000 to compare in seconds. With end 500 and now
                // 400 the first label is shown; with end equal to now the test fails, so the
                // second label is shown.
                if (end > now) {
                    btn01.setText("进行中");
                } else {
                    btn01.setText("已结束");
                }
                // The complaint screen gets the row's id as classify_id and the fixed kind
                // "activity" as classify_name.
                btn02.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        Intent complain = new Intent(getActivity(), ComplainMainActivity.class);
                        complain.putExtra("classify_id", id);
                        complain.putExtra("classify_name", "activity");
                        startActivity(complain);
                    }
                });
                tvDate.setText(CalendarUtil.formatDate(Long.parseLong(end_time)));
                tvTitle.setText(activity_title);
                tvId.setText("NO:" + id);
                tvPrice.setText(activity_price + "/人");
                final SimpleDraweeView sdvPic = (SimpleDraweeView) h.getView(R.id.sdv_pic);
                // Only the first image of activity_img is shown. INVISIBLE, unlike GONE, keeps the
                // picture's space in the row.
                if (!ListUtil.isEmpty(activity_img)) {
                    sdvPic.setVisibility(View.VISIBLE);
                    sdvPic.setImageURI(UriUtil.getImage(activity_img.get(0)));
                } else {
                    sdvPic.setVisibility(View.INVISIBLE);
                }
                // ll_show appears on the first row only. The GONE branch stops a recycled
                // first-row view from carrying it to another position.
                if (position==0) {
                    llShow.setVisibility(View.VISIBLE);
                } else {
                    llShow.setVisibility(View.GONE);
                }
            }
        };

        // The id is read from the adapter's current list, so after a refresh a position maps to
        // the new data.
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                String id = wBaseRecyclerAdapter.getList().get(position).getId();
                Intent i = new Intent(getActivity(), CampaignDetailActivity.class);
                i.putExtra("classify_id", id);
                startActivity(i);

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if("CAPMAIGN_MINE_ENROLL".equals(action)) {
            CampaignMySentResult campaignMySentResult = (CampaignMySentResult) result;
            ArrayList<CampaignDetailData> data = campaignMySentResult.getData();
            if (!ListUtil.isEmpty(data)) {
                LogUtil.e("fdsfasfsa2","fdsafasfas");
                // Page 1 replaces the list and later pages append; both redraw all rows with
                // notifyDataSetChanged.
                if (page == 1) {
                    wBaseRecyclerAdapter.setList(data);
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                } else {
                    wBaseRecyclerAdapter.addDatas(data);
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                }
            } else {
                LogUtil.e("fdsfasfsa","fdsafasfas");
                // An empty page 1 hides the list and shows the empty view. An empty later page
                // keeps the list, hides the empty view and shows a toast, and it is the only
                // branch in this class that makes refreshLayout visible again.
                if (page == 1) {
                    LogUtil.e("fdsfasfsa","fdsafasfas2");
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    Toast.makeText(getActivity(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                }
                // In both empty cases the footer is marked as having no more data.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }


    }

    @Override
    public void onActionFail(Result result) {
        // If page 1 fails, page stays 1 and the list is left as it was.
        super.onActionFail(result);
        // A failed load-more gives back its page so that the next load-more asks for it again.
        if ("CAPMAIGN_MINE_ENROLL".equals(result.getAction()) && page > 1) {
            page--;
        }
    }

}
