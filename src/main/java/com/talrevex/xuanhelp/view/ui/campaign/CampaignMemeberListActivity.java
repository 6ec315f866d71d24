/*
 * Lists the members enrolled in one campaign, paged with pull-to-refresh and load-more. The
 * campaign id arrives in the "classify_id" intent extra. onCreate builds the adapter, links the
 * title bar's function button to the filter screen, and requests page 1 of the enrollment list.
 * Refresh and load-more reset or advance the shared page counter before requesting again.
 * onActionSucc and onActionFail act only on the "CAPMAIGN_ENROLL_LIST" action: they replace the
 * list on page 1, append on later pages, and undo the page increment when a request fails. Tapping
 * a member opens that member's personal detail screen.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.campaign.CampaignMemberData;
import com.talrevex.xuanhelp.model.campaign.CampaignMemberResult;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICampaign;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.common.PersonNeayByFilterActivity;
import com.talrevex.xuanhelp.view.ui.common.PersonalDetailActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_campaign_memeber_list)
public class CampaignMemeberListActivity extends BaseActivity {
  @BindView(R.id.rc_neary_by)
  RecyclerView rcNearyBy;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_title)
  TitleView tvTitle;
  /**
   * Campaign id from the starting intent; null if the extra is missing.
   */
  String id;
  ICampaign iCampaign;

  WBaseRecyclerAdapter<CampaignMemberData> wBaseRecyclerAdapter;
  int page = 1;
  String sex = "0";
  @OnClick(R.id.iv_back)
  void doBack() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read before any request, because every enrollment request sends it.
    id = getIntent().getStringExtra("classify_id");
    initAdapter();
    rcNearyBy.setLayoutManager(new LinearLayoutManager(mContext));
    rcNearyBy.setAdapter(wBaseRecyclerAdapter);
    // The title bar's function button opens the nearby-person filter screen without passing any
    // extras.
    tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
      @Override
      public void onFunctionClick() {
        Intent intent = new Intent(mContext, PersonNeayByFilterActivity.class);
        startActivity(intent);
      }
    });
    iCampaign = mController.getICampaign(mContext, this);
    iCampaign.getCampaignEnrollList(id, String.valueOf(page));
    refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(2000);

        page = 1;
        iCampaign.getCampaignEnrollList(id, String.valueOf(page));
      }
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same paging scheme as refresh: page advances before the request, and onActionFail rolls
        // it back if that request fails.
        refreshLayout.finishLoadMore(2000);
        page++;
        iCampaign.getCampaignEnrollList(id, String.valueOf(page));
      }
    });
  }

  private void initAdapter() {
    wBaseRecyclerAdapter = new WBaseRecyclerAdapter<CampaignMemberData>(mContext, new ArrayList<>(),
            R.layout.item_campaign_member_list) {
      @Override
      public void convert(ViewHolder holder, ArrayList<CampaignMemberData> list, int position) {
        super.convert(holder, list, position);
        String pic = list.get(position).getHeadimg();
        String name = list.get(position).getUser_name();
        list.get(position).getPhone();
        SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        // The avatar URI is built by UriUtil from the headimg value and set on every row, so
        // recycled rows never show a stale picture.
        sdv.setImageURI(UriUtil.getImage(pic));
        tvName.setText(name);
      }
    };
    wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onClick(int position) {
        // The member's user id, not the campaign id, is sent under "classify_id" to the personal
        // detail screen.
        String mId = wBaseRecyclerAdapter.getList().get(position).getUser_id();
        Intent intent = new Intent(mContext, PersonalDetailActivity.class);
        intent.putExtra("classify_id", mId);
        startActivity(intent);
      }
    });
  }

  @Override
  public void onActionSucc(Result result) {
    super.onActionSucc(result);
    // Only enrollment-list results are handled here; other actions reach only the base class.
    if ("CAPMAIGN_ENROLL_LIST".equals(result.getAction())) {
      ArrayList<CampaignMemberData> data = ((CampaignMemberResult) result).getData();
      // When ListUtil reports the page empty, paging ends with a toast and the footer's
      // no-more-data state.
      if (!ListUtil.isEmpty(data)) {
        if (page != 1) {
          wBaseRecyclerAdapter.addDatas(data);
          wBaseRecyclerAdapter.notifyDataSetChanged();
        } else {
          wBaseRecyclerAdapter.setList(data);
          wBaseRecyclerAdapter.notifyDataSetChanged();
        }
      } else {
        Toast.makeText(getApplication(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }

  @Override
  public void onActionFail(Result result) {
    super.onActionFail(result);
    // For example, if the load-more for page 3 fails, page drops back to 2; a failure on page 1
    // leaves it at 1.
    if ("CAPMAIGN_ENROLL_LIST".equals(result.getAction()) && page > 1) {
      page--;
    }
  }
}
