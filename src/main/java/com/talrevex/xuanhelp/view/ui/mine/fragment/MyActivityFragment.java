/*
 * Shows the campaigns the user has published as a paged list with pull-to-refresh and load-more,
 * where each row can be deleted or edited. Requests go through the ICampaign object from
 * mController. Responses come back in onActionSucc, which replaces the list for page 1, appends
 * for later pages and reloads page 1 after a delete. The page field is shared by the refresh
 * listener, the callbacks and onActivityResult, and a reload from refresh, delete or a returning
 * edit sets it to 1 first. Editing opens another screen with request code 100.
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
import com.talrevex.xuanhelp.model.campaign.CampaignDetailData;
import com.talrevex.xuanhelp.model.common.CampaignMySentResult;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICampaign;
import com.talrevex.xuanhelp.view.dialog.CircleDeleteDialog;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignDetailActivity;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignModifyActivty;

import java.util.ArrayList;
import java.util.Calendar;

@WLayout(layoutId = R.layout.fragment_my_actviivty)
public class MyActivityFragment extends BaseFragment {
    /**
     * llMain is the anchor that each row's delete dialog is shown against.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and unbound in onDestroyView, after which the bound views are null;
     * onActionSucc null-checks refreshLayout and stateView for that reason.
     */
    Unbinder unbinder;
    WBaseRecyclerAdapter<CampaignDetailData> wBaseRecyclerAdapter;
    @BindView(R.id.stateView)
    StateView stateView;
    ICampaign iCampaign;
    /**
     * Last page asked for through getMyCampaignSent; it starts at 1.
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
        // Passing this fragment as the callback routes the replies to onActionSucc and
        // onActionFail.
        iCampaign = mController.getICampaign(getActivity(), this);
        iCampaign.getMyCampaignSent("1");
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(wBaseRecyclerAdapter);
        stateView.setEmptyResource(R.layout.view_empty);
        // The empty view is shown at once, and onActionSucc later switches it and the list by
        // visibility.
        stateView.showEmpty();
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh animation ends after a fixed 1500 ms, independent of the reply.
                refreshLayout.finishRefresh(1500);
                page=1;
                iCampaign.getMyCampaignSent("1");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                // page is raised before the call, so from page 2 this requests "3".
                iCampaign.getMyCampaignSent(String.valueOf(++page));

            }
        });
    }

    private void initAdapter() {
        // Starts empty and is filled by onActionSucc; each row is item_activity.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<CampaignDetailData>(getActivity(), new ArrayList<>(), R.layout.item_activity) {

            @Override
            public void convert(ViewHolder h, ArrayList<CampaignDetailData> datas, int position) {
                super.convert(h, datas, position);
                ArrayList<String> activity_img = datas.get(position).getActivity_img();
                // final because the delete and edit listeners below capture the row's id.
                final String id = datas.get(position).getId();
                String activity_price = datas.get(position).getActivity_price();
                String activity_title = datas.get(position).getActivity_title();
                String end_time = datas.get(position).getEnd_time();
                LinearLayout llShow=(LinearLayout) h.getView(R.id.ll_show);
                TextView tvId = (TextView) h.getView(R.id.tv_id);
                TextView tvPrice = (TextView) h.getView(R.id.tv_price);
                TextView tvTitle = (TextView) h.getView(R.id.tv_title);
                TextView tvDate = (TextView) h.getView(R.id.tv_date);
                TextView btn01 = (TextView) h.getView(R.id.btn_01);
                // end_time is in seconds
                Long end = Long.parseLong(end_time);
                // end_time must parse as a long, or Long.parseLong throws here and again for
                // tvDate.
                Calendar instance = Calendar.getInstance();
                // Milliseconds are divided by 1000 to match end_time. With end 500 and now 400 the
                // first label is shown; at equal values the strict test picks the second.
                Long now = instance.getTimeInMillis() / 1000;
                if (end > now) {
                    btn01.setText("进行中");
                } else {
                    btn01.setText("已结束");
                }

                tvDate.setText(CalendarUtil.formatDate(Long.parseLong(end_time)));
                tvTitle.setText(activity_title);
                tvId.setText("NO:" + id);
                tvPrice.setText(activity_price + "/人");
                final SimpleDraweeView sdvPic = (SimpleDraweeView) h.getView(R.id.sdv_pic);
                // btn_02 deletes and btn_03 edits. Both ids must be Button views, or these casts
                // throw ClassCastException.
                final Button btn = (Button) h.getView(R.id.btn_02);
                final Button btn2 = (Button) h.getView(R.id.btn_03);
                btn01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is made on every click. The delete request is sent only
                        // when the dialog calls onDelete, and its reply arrives as
                        // CAPMAIGN_ENROLL_DELETE.
                        CircleDeleteDialog circleDeleteDialog = new CircleDeleteDialog(getActivity());
                        circleDeleteDialog.setCartDeleteListener(new CircleDeleteDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete() {
                                iCampaign.getCampaignSentDelete(id);
                            }
                        });
                        circleDeleteDialog.showDialog(llMain);
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intoModify = new Intent(getActivity(), CampaignModifyActivty.class);
                        intoModify.putExtra("classify_id", id);
                        // Request code 100. onActivityResult reloads when the edit screen returns
                        // result code 100.
                        startActivityForResult(intoModify, 100);
                    }
                });
                // Only the first image is used. INVISIBLE keeps the picture's space when the list
                // is empty.
                if (!ListUtil.isEmpty(activity_img)) {
                    sdvPic.setVisibility(View.VISIBLE);
                    sdvPic.setImageURI(UriUtil.getImage(activity_img.get(0)));
                } else {
                    sdvPic.setVisibility(View.INVISIBLE);
                }
                // Only the first row shows ll_show; the GONE branch resets recycled views at other
                // positions.
                if (position==0) {
                    llShow.setVisibility(View.VISIBLE);
                } else {
                    llShow.setVisibility(View.GONE);
                }
            }
        };
        // The position is looked up in the adapter's current list to get the id for the detail
        // screen.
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



    /**
     * Handles two actions after the base class: a page of the user's campaigns and a completed
     * delete.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("CAPMAIGN_MINE_SENT".equals(action)) {
            CampaignMySentResult campaignMySentResult = (CampaignMySentResult) result;
            ArrayList<CampaignDetailData> data = campaignMySentResult.getData();
            if (!ListUtil.isEmpty(data)) {
                LogUtil.e("fdsfasfsa2","fdsafasfas");
                // Page 1 replaces the list and later pages append; both redraw everything.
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
                // keeps the list visible and shows a toast.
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

        } else if ("CAPMAIGN_ENROLL_DELETE".equals(action)) {
            // Reloads the first page after a delete, so the result replaces the list.
            ToastUtil.shortToast(getActivity(), "删除成功");
            // String.valueOf(page) here is always "1".
            page = 1;
            iCampaign.getMyCampaignSent(String.valueOf(page));
        }

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Only a failed load-more gives back its page; a failed first page or a failed delete
        // leaves page as it is.
        if ("CAPMAIGN_MINE_SENT".equals(result.getAction()) && page > 1) {
            page--;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 resets page and reloads page 1. Otherwise, request code 101 only resets
        // page without a request, so the next load-more asks for "2".
        if (resultCode == 100) {
            page = 1;
            iCampaign.getMyCampaignSent("1");
        } else if (requestCode == 101) {
            page = 1;
        }

    }


}
