/*
 * Vote home screen: a two-column grid of vote entries under a header holding an auto-turning image
 * banner, loaded page by page through iVote.voteMainPage. Replies arrive in onActionSucc, which
 * rebuilds the banner when the reply carries ads and, using the shared page field, replaces or
 * appends grid rows or marks the end of data. onResume reloads page 1 and starts the banner,
 * onPause stops it, and pull-to-refresh and load-more reset or advance the page. Taps open a
 * detail screen chosen by vote type, a banner target through WWWebUtil, the launch screen or the
 * search screen.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.vote.VoteMainPageResult;
import com.talrevex.xuanhelp.model.vote.entity.VoteMainActivityData;
import com.talrevex.xuanhelp.model.vote.entity.VoteMainBanner;
import com.talrevex.xuanhelp.model.vote.entity.VoteMainPageData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.WWWebUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.custom.GridSpacing;
import com.talrevex.xuanhelp.view.custom.NetworkImageHolderView;
import com.talrevex.xuanhelp.view.custom.adapter.VoteApdater;
import com.talrevex.xuanhelp.view.ui.test.search.TestSearchViewVoteActivity;

import java.util.ArrayList;

/*
 * 功能 投票首页
 */
@WLayout(layoutId = R.layout.activity_vote_main)
public class VoteMainActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;//返回按钮
    @BindView(R.id.iv_add_friend)
    TextView iv_vote_start;//我要活动投票
    @BindView(R.id.rv_hot_push)
    RecyclerView rvHotPush;
    /**
     * Adapter for the grid; it also holds the header view set in setHeader.
     */
    VoteApdater mAdapter;
    /**
     * Found inside the inflated header rather than bound by id, so it is non-null only after
     * setHeader has run in onCreate.
     */
    ConvenientBanner convenientBanner;
    /**
     * Banner data from the last reply that had ads; banner clicks index into it by page position.
     */
    ArrayList<VoteMainBanner> voteMainBanners;
    IVote iVote;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page of the latest request, read by the reply handlers to choose between replacing
     * and appending rows.
     */
    int page = 1;
    private String[] images = {
            "http://img2.3lian.com/2014/f2/37/d/40.jpg",
            "http://img2.3lian.com/2014/f2/37/d/39.jpg",
            "http://www.8kmm.com/UploadFiles/2012/8/201208140920132659.jpg",
            "http://f.hiphotos.baidu.com/image/h%3D200/sign=1478eb74d5a20cf45990f9df460b4b0c/d058ccbf6c81800a5422e5fdb43533fa838b4779.jpg",
            "http://f.hiphotos.baidu.com/image/pic/item/09fa513d269759ee50f1971ab6fb43166c22dfba.jpg"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iVote = mController.getIVote(mContext, this);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvHotPush.setLayoutManager(layoutManager);
        // GridSpacing gets 12 dp converted to pixels for this screen's density.
        rvHotPush.addItemDecoration(new GridSpacing(ScreenUtil.dip2px(mContext, 12)));
        rvHotPush.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new VoteApdater(mContext);
        rvHotPush.setAdapter(mAdapter);
        rvHotPush.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // setHeader must run here, before onResume starts the banner found in the header.
        setHeader(rvHotPush);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh ends its indicator after 2000 ms regardless of the reply; resetting page
                // to 1 makes the reply replace the grid.
                refreshLayout.finishRefresh(2000);
                page = 1;
                iVote.voteMainPage("1");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before sending so the reply is appended; for example after
                // page 2 this requests "3".
                refreshLayout.finishLoadMore(2000);
                page++;
                iVote.voteMainPage(String.valueOf(page));
            }
        });

        mAdapter.setOnItemClickListener(new BaseHeaderRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // vote_type "1" opens VoteDetailActivity and "2" opens
                // VoteMoreSelectDetailActivity, both with the entry id as "classify_id"; any other
                // type does nothing.
                String vote_type = mAdapter.getList().get(position).getVote_type();
                if (vote_type.equals("1")){
                    Intent intent = new Intent(mContext, VoteDetailActivity.class);
                    intent.putExtra("classify_id",mAdapter.getList().get(position).getId());
                    startActivity(intent);
                }else if (vote_type.equals("2")){
                    Intent intent = new Intent(mContext, VoteMoreSelectDetailActivity.class);
                    intent.putExtra("classify_id",mAdapter.getList().get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    //创建Banner
    private void initBanner(ArrayList<String> imgUrls) {
        if (convenientBanner != null) {
            // Sets the banner height from the screen width at a 2.08 ratio, e.g. a 1080 px wide
            // screen gives 1080 / 2.08 = 519.2, truncated to 519 px.
            convenientBanner.getLayoutParams().height = (int) (ScreenUtil.getScreenWidth(mContext) / 2.08f);
        }
        // imgUrls is built in the same order as voteMainBanners, so a clicked page position picks
        // the matching banner's type and content.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, imgUrls)
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.bg_solid_ring_blue_f, R.drawable.bg_solid_ring_blue_s})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String type = voteMainBanners.get(position).getType();
                        String content = voteMainBanners.get(position).getContent();
                        WWWebUtil.doHandleJump(mContext,type,content);
                    }
                });
    }

    //设置 Header
    private void setHeader(RecyclerView view) {
        // Inflated against the RecyclerView without attaching it, so it gets layout params suited
        // to the list, and the adapter then shows it as the header.
        View header = LayoutInflater.from(mContext).inflate(R.layout.header_vote, view, false);
        convenientBanner = header.findViewById(R.id.convenientBanner);
        mAdapter.setHeaderView(header);
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        iVote.voteMainPage("1");
        // Turns the banner every 2000 ms while the screen is shown; onPause stops it.
        convenientBanner.startTurning(2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    @OnClick(R.id.iv_add_friend)
    void doVote(){
        Intent intent = new Intent(mContext, VoteLaunchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.imgBack)
    void doBack(){
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("VOTE_MAIN_PAGE".equals(result.getAction())) {
            VoteMainPageResult voteMainPageResult = (VoteMainPageResult) result;
            VoteMainPageData data = voteMainPageResult.getData();
            // Ads and list are handled independently, so a reply without ads leaves the current
            // banner in place.
            ArrayList<VoteMainBanner> ad = data.getAd();
            ArrayList<VoteMainActivityData> list = data.getList();
            if (!ListUtil.isEmpty(ad)) {
                voteMainBanners = ad;
                ArrayList<String> arrayList = new ArrayList<>();
                for (VoteMainBanner voteMainBanner : voteMainBanners){
                    arrayList.add(voteMainBanner.getImage());
                }
                initBanner(arrayList);
            }
            if (!ListUtil.isEmpty(list)){
                // The first page replaces the rows; later pages are appended.
                if (page == 1) {
                    mAdapter.setList(list);
                } else {
                    mAdapter.addDatas(list);
                }
                mAdapter.notifyDataSetChanged();
            }else {
                // An empty first page clears the grid; any empty reply shows the end-of-data toast
                // and marks load-more as finished.
                if (page == 1) {
                    mAdapter.setList(new ArrayList<VoteMainActivityData>());
                    mAdapter.notifyDataSetChanged();
                }
                Toast.makeText(mContext,"数据全部加载完毕",Toast.LENGTH_SHORT).show();
                //显示加载完全部数据
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        // A failed load-more steps page back so the next load-more requests it again.
        super.onActionFail(result);
        // No message is shown for a failure on this screen.
        if ("VOTE_MAIN_PAGE".equals(result.getAction()) && page > 1) {
            page--;
        }
    }

    //跳转搜索页面
    @OnClick(R.id.group_search_text)
    void cityInputTexts(){
        // Opens the search screen without extras.
        Intent intent = new Intent(mContext, TestSearchViewVoteActivity.class);
        startActivity(intent);
    }
}
