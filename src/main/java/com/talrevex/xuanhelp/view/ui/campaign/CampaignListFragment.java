/*
 * Shows a paged list of campaigns for one category in a RecyclerView with pull-to-refresh and
 * load-more. onViewCreated reads the category id from the fragment arguments, builds the adapter,
 * and asks ICampaign for page 1. Refresh resets page to 1 and load-more increments it before
 * requesting again. Results come back through onActionSucc, which replaces the list for page 1 and
 * appends for later pages, while onActionFail rolls the counter back so the next load-more asks
 * for the same page. The page field therefore holds the last page requested, not the last one
 * received.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.campaign.CampaignDetailData;
import com.talrevex.xuanhelp.model.campaign.CampaignListResult;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.photo.TestUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICampaign;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.fragment_campaign_list)
public class CampaignListFragment extends BaseFragment {

  /**
   * Category id from the "classify_id" argument; stays null when no arguments were supplied and is
   * then sent as is with each request.
   */
  String id;

  /**
   * 1-based number of the page most recently requested; onActionSucc reads it to choose between
   * replacing and appending.
   */
  int page = 1;
  @BindView(R.id.rv_fav_prd)
  RecyclerView rvFavPrd;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  WBaseRecyclerAdapter<CampaignDetailData> wBaseRecyclerAdapter;
  ICampaign iCampaign;
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    TestUtil testUtil = new TestUtil();
    testUtil.getPicList();
    if (getArguments() != null) {
      id = getArguments().getString("classify_id");
    }
    initAdapter();
    rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvFavPrd.setAdapter(wBaseRecyclerAdapter);
    // The controller gets this fragment as its callback, so results return through onActionSucc
    // and onActionFail.
    iCampaign = mController.getICampaign(getActivity(), this);
    iCampaign.getCampaignList(id, String.valueOf(page));
    refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // finishRefresh(2000) ends the refresh animation after 2000 ms, independent of when the
        // response arrives.
        refreshLayout.finishRefresh(2000);

        page = 1;
        iCampaign.getCampaignList(id, String.valueOf(page));
      }
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(2000);
        // page advances before the request; for example, after pages 1 and 2 have loaded,
        // load-more asks for "3", and if that fails onActionFail brings page back to 2.
        page++;
        iCampaign.getCampaignList(id, String.valueOf(page));
      }
    });
  }

  private void initAdapter() {
    // Starts with an empty list; convert fills each row from the CampaignDetailData at its
    // position.
    wBaseRecyclerAdapter = new WBaseRecyclerAdapter<CampaignDetailData>(getActivity(), new ArrayList<>(), R.layout.item_campaign_list) {
      @Override
      public void convert(ViewHolder holder, ArrayList<CampaignDetailData> list, int position) {
        super.convert(holder, list, position);
        String pic = list.get(position).getTheme_img();
        String id = list.get(position).getId();
        String price = list.get(position).getActivity_price();
        String title = list.get(position).getActivity_title();
        String end_time = list.get(position).getEnd_time();
        String pageviews = list.get(position).getPageviews();
        String is_free = list.get(position).getIs_free();
        String is_top = list.get(position).getSet_top();

        LinearLayout llshow = (LinearLayout) holder.getView(R.id.ll_show);
        TextView tvID = (TextView) holder.getView(R.id.tv_id);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvNum = (TextView) holder.getView(R.id.tv_view_num);
        ImageView ivOfficial = (ImageView) holder.getView(R.id.iv_official);
        ImageView ivTop = (ImageView) holder.getView(R.id.iv_top);

        // Any non-empty set_top value shows the top badge, not just one particular value.
        if (TextUtils.isEmpty(is_top)) {
          ivTop.setVisibility(View.GONE);
        } else {
          ivTop.setVisibility(View.VISIBLE);
        }
        // Only the exact string "yes" hides the official icon; any other value shows it.
        if (is_free.equals("yes")) {
          ivOfficial.setVisibility(View.GONE);
        } else {
          ivOfficial.setVisibility(View.VISIBLE);
        }
        tvNum.setText("浏览量：" + pageviews);
        // end_time is parsed as a decimal long and then formatted by CalendarUtil; text that is
        // not a number makes parseLong throw NumberFormatException.
        tvDate.setText("截止日期：" + CalendarUtil.formatDate(Long.parseLong(end_time)));
        tvTitle.setText(title);
        tvID.setText("NO:" + id);
        tvPrice.setText(price + "/人");
        SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
        // An empty theme image string hides the picture view; otherwise UriUtil turns the value
        // into the image URI.
        if (!pic.equals("")) {
          sdv.setVisibility(View.VISIBLE);
          sdv.setImageURI(UriUtil.getImage(pic));
        } else {
          sdv.setVisibility(View.GONE);
        }
        // Only the first row shows the ll_show section; the explicit GONE on every other position
        // matters because holders are recycled.
        if (position == 0) {
          llshow.setVisibility(View.VISIBLE);
        } else {
          llshow.setVisibility(View.GONE);
        }

      }
    };
    wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onClick(int position) {
        // Opens the detail screen and sends the clicked campaign's id under the same "classify_id"
        // key that carries the category id into this fragment.
        Intent intent = new Intent(getActivity(), CampaignDetailActivity.class);
        intent.putExtra("classify_id",
                wBaseRecyclerAdapter.getList().get(position).getId());
        startActivity(intent);
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onActionSucc(Result result) {
    super.onActionSucc(result);
    // The result is cast to CampaignListResult without checking its action.
    ArrayList<CampaignDetailData> data = ((CampaignListResult) result).getData();
    if (!ListUtil.isListEmpty(data)) {
      // Page 1, from the first load or a refresh, replaces the list; higher pages are appended to
      // it.
      if (page != 1) {
        wBaseRecyclerAdapter.addDatas(data);
        wBaseRecyclerAdapter.notifyDataSetChanged();
      } else {
        wBaseRecyclerAdapter.setList(data);
        wBaseRecyclerAdapter.notifyDataSetChanged();
      }
    } else {
      // A page with no items shows a toast and puts the refresh layout's footer into its
      // no-more-data state.
      Toast.makeText(getActivity(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
      refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  @Override
  public void onActionFail(Result result) {
    super.onActionFail(result);
    // The counter is rolled back only for a failed "CAPMAIGN_LIST" request past page 1, so it
    // never drops below 1 and the next load-more repeats the failed page.
    if ("CAPMAIGN_LIST".equals(result.getAction()) && page > 1) {
      page--;
    }
  }
}
