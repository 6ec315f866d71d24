/*
 * Lists people near the device's stored latitude and longitude in a pull-to-refresh list, paged
 * and optionally filtered by sex. Requests go through an ICircle from mController, and results
 * come back in onActionSucc or onActionFail tagged PERSON_NEAR_BY. The fields page and sex carry
 * the current page and filter between those calls. A pull refresh or a SexChangeEvent resets to
 * page 1 and replaces the list, while load-more raises page and appends; the title button opens
 * the filter screen, which answers through EventBus.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.talrevex.xuanhelp.data.sp.SPGaodeMap;
import com.talrevex.xuanhelp.eventbus.SexChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.PersonNearByResult;
import com.talrevex.xuanhelp.model.common.entity.FriendData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.photo.TestUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICircle;
import com.talrevex.xuanhelp.view.custom.TitleView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_personal_nearby)
public class PersonNearByActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.rc_neary_by)
    RecyclerView rcNearyBy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ICircle iCircle;
    /**
     * The page last requested; starts at 1, is raised before each load-more request and is lowered
     * again when that request fails.
     */
    int page=1;
    WBaseRecyclerAdapter<FriendData> wBaseRecyclerAdapter;
    @BindView(R.id.stateView)
    StateView stateView;

    /**
     * The sex filter passed with every list request; onEvent replaces it when the filter screen
     * posts a SexChangeEvent.
     */
    String sex="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setFunctionText("筛选");
        new TestUtil().getPicList();
        initAdapter();
        rcNearyBy.setLayoutManager(new LinearLayoutManager(mContext));
        rcNearyBy.setAdapter(wBaseRecyclerAdapter);
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                Intent intent=new Intent(mContext,PersonNeayByFilterActivity.class);
                startActivity(intent);
            }
        });
        iCircle = mController.getICircle(mContext, this);
        // The first load asks for page 1 with filter "0", the same values that page and sex start
        // with.
        iCircle.getNearByList(SPGaodeMap.getLat(mContext), SPGaodeMap.getLon(mContext), "1","0");
        // Registration is undone in onDestroy; onEvent below is the handler for SexChangeEvent.
        EventBus.getDefault().register(mContext);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // finishRefresh(2000) closes the refresh indicator after a fixed delay,
                // independent of when the response arrives.
                refreshLayout.finishRefresh(2000);
                page=1;
                iCircle.getNearByList(SPGaodeMap.getLat(mContext), SPGaodeMap.getLon(mContext), "1",sex);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // The pre-increment sends the next page number: from page 1 this requests "2" and
                // leaves page at 2.
                iCircle.getNearByList(SPGaodeMap.getLat(mContext), SPGaodeMap.getLon(mContext), String.valueOf(++page),sex);
            }
        });
        stateView.setEmptyResource(R.layout.view_empty);
        // The empty view shows until onActionSucc receives a non-empty result and hides it.
        stateView.showEmpty();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<FriendData>(mContext,
                new ArrayList<FriendData>(), R.layout.item_person_nearby) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<FriendData> list,final int i) {
                super.convert(holder, list, i);

                FriendData friendData=list.get(i);
                String name=friendData.getNickname();
                String s_pic=friendData.getHeadimg();
                String dis=friendData.getDistance();
                // This local sex is the listed person's own value and shadows the filter field of
                // the same name.
                String sex=friendData.getSex();

                SimpleDraweeView sdvPhoto=(SimpleDraweeView) holder.getView(R.id.sdv_pic);
                TextView tvDis=(TextView) holder.getView(R.id.tv_distance);
                TextView tvName=(TextView) holder.getView(R.id.tv_name);
                ImageView ivSex=(ImageView) holder.getView(R.id.iv_sex);
                // Only "1" and "2" get an icon; any other value hides the icon, which also resets
                // a recycled row.
                if (sex.equals("1")){
                    ivSex.setVisibility(View.VISIBLE);
                    ivSex.setImageResource(R.mipmap.icon_boy);
                }else if (sex.equals("2")){
                    ivSex.setVisibility(View.VISIBLE);
                    ivSex.setImageResource(R.mipmap.icon_girl);
                }else {
                    ivSex.setVisibility(View.GONE);
                }
                tvName.setText(name);
                tvDis.setText(dis);
                sdvPhoto.setImageURI(UriUtil.getImage(s_pic));

            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // The clicked person's user id is passed to the detail screen under the key
                // classify_id.
                String id=wBaseRecyclerAdapter.getList().get(i).getUser_id();
                Intent intent=new Intent(mContext, PersonalDetailActivity.class);
                intent.putExtra("classify_id",id);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("PERSON_NEAR_BY".equals(result.getAction())) {
            ArrayList<FriendData> friendData = ((PersonNearByResult) result).getData();
            // For a non-empty result, page 1 replaces the adapter's list, later pages append, and
            // the list is shown in place of the empty view.
            if (!ListUtil.isEmpty(friendData)){
                if (refreshLayout!=null)
                    refreshLayout.setVisibility(View.VISIBLE);
                if (stateView!=null)
                    stateView.setVisibility(View.GONE);
                if (page==1){
                    wBaseRecyclerAdapter.setList(friendData);
                    wBaseRecyclerAdapter.notifyDataSetChanged();

                }else {
                    wBaseRecyclerAdapter.addDatas(friendData);
                }

            }else{
                // An empty result on page 1 clears the list and swaps to the empty view; on a
                // later page the rows already shown stay.
                if (page==1){
                    wBaseRecyclerAdapter.setList(new ArrayList<FriendData>());
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                    if (refreshLayout!=null)
                        refreshLayout.setVisibility(View.GONE);
                    if (stateView!=null)
                        stateView.setVisibility(View.VISIBLE);
                }
                Toast.makeText(getApplication(),"数据全部加载完毕",Toast.LENGTH_SHORT).show();
                // Either way an empty result is treated as the end, so the footer is marked as
                // having no more data after the toast.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Rolls back the load-more increment so the next load-more asks for the same page again.
        // For example, a failed request for page 3 leaves page at 2, and the retry requests "3".
        if ("PERSON_NEAR_BY".equals(result.getAction()) && page>1) {
            page--;
        }

    }

    /**
     * Applies a new filter from the filter screen and restarts at page 1; onActionSucc replaces
     * the list because page is 1.
     */
    public void onEvent(SexChangeEvent event) {
        sex=event.getSex();
        page=1;
        iCircle.getNearByList(SPGaodeMap.getLat(mContext), SPGaodeMap.getLon(mContext), "1",sex);
    }
}
