/*
 * Drives the home screen: a two-column grid of recommended items under a header that holds a
 * banner and two task entries, plus a city picker and an alert badge. Content is requested with
 * iCommon.getMainPageData(page). The reply arrives in onActionSucc, which on page 1 replaces the
 * banner, list and badge and on later pages appends. onActionFail rolls the page counter back. The
 * shared page field is reset by pull-to-refresh and advanced by pull-to-load before each request,
 * and replies are read by its value when they arrive. Location results are posted to a main-looper
 * handler that stores coordinates and city in SPGaodeMap and shows the city.
 */
package com.talrevex.xuanhelp.view.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPGaodeMap;
import com.talrevex.xuanhelp.model.DataContents;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.BannerData;
import com.talrevex.xuanhelp.model.common.MainPageResult;
import com.talrevex.xuanhelp.model.common.entity.MainPageData;
import com.talrevex.xuanhelp.model.common.entity.RecommentData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.WWWebUtil;
import com.talrevex.xuanhelp.util.mapUtil.lib.LocationTask;
import com.talrevex.xuanhelp.util.mapUtil.lib.OnLocationGetListener;
import com.talrevex.xuanhelp.util.mapUtil.lib.PositionEntity;
import com.talrevex.xuanhelp.util.mapUtil.lib.RegeocodeTask;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.GridSpacing;
import com.talrevex.xuanhelp.view.custom.NetworkImageHolderView;
import com.talrevex.xuanhelp.view.custom.adapter.CommunityApdater;
import com.talrevex.xuanhelp.view.ui.common.AlertMsgActivity;
import com.talrevex.xuanhelp.view.ui.community.TaskSentActivity;
import com.talrevex.xuanhelp.view.ui.community.TaskTakeActivity;
import com.talrevex.xuanhelp.view.ui.test.TestSearchViewActivity;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.plugin.location.LocationManager;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/*
Home页面
 */
@WLayout(layoutId = R.layout.fragment_community)
public class MainFragment extends BaseFragment implements OnLocationGetListener {
    public static final String TAG = "MainFragment";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_hot_push)
    RecyclerView rvHotPush;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_alert)
    ImageView ivAlert;

    private static final int LOCATION_CONTACTS_REQUESTCODE = 102;

    RelativeLayout taskSent;
    RelativeLayout taskTake;

    /**
     * Page last requested. It starts at 1, is raised before each load-more request and is lowered
     * again by onActionFail, so onActionSucc can tell a first-page reply from one to append.
     */
    int page = 1;

    ICommon iCommon;
    CommunityApdater mAdapter;

    ConvenientBanner convenientBanner;
    /**
     * Banner entries in the same order as networkImages, so a banner click position indexes
     * straight into this list.
     */
    ArrayList<BannerData> bannerData;
    private ArrayList<String> networkImages;
    QBadgeView qBadgeView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setPaddingSmart(getContext(), view.findViewById(R.id.toolbar));
        iCommon = mController.getiCommen(getActivity(), this);
        // onActionSucc uses mAdapter, qBadgeView and convenientBanner, which are created further
        // down, so handling this reply depends on it being delivered after this method returns.
        iCommon.getMainPageData("1");
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvHotPush.setLayoutManager(manager);
        rvHotPush.setHasFixedSize(true);
        rvHotPush.addItemDecoration(new GridSpacing(ScreenUtil.dip2px(getActivity(), 12)));
        rvHotPush.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CommunityApdater(getActivity());
        rvHotPush.setAdapter(mAdapter);
        rvHotPush.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Inflates the header with the banner and task entries; it must run before initBanner,
        // onResume and the delayed guide, which all use the views it sets.
        setHeader(rvHotPush);

        mAdapter.setOnItemClickListener(new BaseHeaderRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                String type = mAdapter.getList().get(position).getType();
                String content = mAdapter.getList().get(position).getContent();
                // Item type and content go to WWWebUtil.doHandleJump, which decides where the
                // click leads.
                WWWebUtil.doHandleJump(getActivity(), type, content);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) ends the spinner after 2 seconds whatever the reply; page is
                // reset so the reply is treated as a first page.
                refreshLayout.finishRefresh(2000);
                page = 1;
                iCommon.getMainPageData("1");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Incremented before asking, for example from 1 to 2, so the request and the later
                // reply both see page 2; a failure puts it back to 1.
                page++;
                iCommon.getMainPageData(String.valueOf(page));
            }
        });
        // Created before initLocation so the location callbacks find a handler to post to; it uses
        // the main looper, so the view updates run on the UI thread.
        handler = new Handler(getActivity().getMainLooper());

        initLocation();

        qBadgeView = new QBadgeView(getActivity());
        qBadgeView.setBadgeNumber(-7);
        qBadgeView.setGravityOffset(0,10,true);
        qBadgeView.bindTarget(ivAlert);
        qBadgeView.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
            }
        });

        // Shows the newbie guide 1200 ms after setup, highlighting the two task entries from the
        // header; setShowCounts(1) with label "guide1" limits it to one showing for that label.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NewbieGuide.with(getActivity())
                        .setLabel("guide1")
                        .setShowCounts(1)//显示次数
                        .addGuidePage(
                                GuidePage.newInstance()
                                        .addHighLight(taskSent)
                                        .addHighLight(taskTake)
                                        .setLayoutRes(R.layout.view_guide_simple)
                        )
                        .show();
            }
        },1200);
    }


    private void initBanner() {

        if (convenientBanner != null) {
            //设置banner高度
            float scale = 2.08f;
            // Height follows screen width at a 2.08 ratio: a 1080 px wide screen gives 1080 / 2.08
            // = 519.2, truncated to 519 px.
            convenientBanner.getLayoutParams().height = (int) (ScreenUtil.getScreenWidth(getActivity()) / scale);
        }
        //自定义你的Holder，实现更多复杂的界面，不一定是图片翻页，其他任何控件翻页亦可。
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages)
                //设置指示器的图片
                .setPageIndicator(new int[]{R.drawable.bg_solid_ring_blue_f, R.drawable.bg_solid_ring_blue_s})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String type = bannerData.get(position).getType();
                        String content = bannerData.get(position).getContent();
                        WWWebUtil.doHandleJump(getActivity(), type, content);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * The header is handed to the adapter, so the banner and task entries scroll with the grid
     * rather than staying fixed.
     */
    private void setHeader(RecyclerView view) {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.community_header, view, false);
        convenientBanner = header.findViewById(R.id.convenientBanner);
        taskSent = header.findViewById(R.id.rl_sent);
        taskTake = header.findViewById(R.id.rl_take);
        mAdapter.setHeaderView(header);

        taskSent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TaskSentActivity.class));
            }
        });

        taskTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TaskTakeActivity.class));
            }
        });
    }

    @BindView(R.id.tv_pick)
    TextView tvPick;
    @OnClick(R.id.tv_pick)
    void doPicker(){
        // Passes the stored city as "classify_id" and waits for the result under request code 50,
        // which onActivityResult checks.
        Intent intent = new Intent(getActivity(), CityListSelectActivity.class);
        String city = SPGaodeMap.getCity(getActivity());
        intent.putExtra("classify_id",city);
        startActivityForResult(intent,50);
    }

    @OnClick(R.id.ll_bg_select)
    void doHistory(){
        startActivity(new Intent(getActivity(), TestSearchViewActivity.class));
    }

    @OnClick(R.id.iv_alert)
    void doAlert(){
        startActivity(new Intent(getActivity(), AlertMsgActivity.class));
        // Hides the badge once the alert screen is opened; the next first-page reply may show it
        // again, depending on getNotice().
        qBadgeView.hide(false);
    }

    Handler handler;
    @Override
    public void onLocationGet(final PositionEntity entity) {
        // Runs the update through handler so the text view is touched on the main thread whatever
        // thread delivers the location.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("mapGuGE",entity.latitue+"-"+entity.longitude+"-");
                // Values are stored as strings through concatenation, so a null city is saved as
                // the text "null".
                SPGaodeMap.setLat(getActivity(),""+entity.latitue);
                SPGaodeMap.setLon(getActivity(),""+entity.longitude);
                SPGaodeMap.setCity(getActivity(),""+entity.city);
                tvPick.setText(entity.city);
            }
        });
    }

    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;
    @Override
    public void onRegecodeGet(final PositionEntity entity) {
        // Treats the reverse-geocode result the same way as onLocationGet: it stores latitude,
        // longitude and city, then shows the city.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("mapGuGE",entity.latitue+"-"+entity.longitude+"-");

                SPGaodeMap.setLat(getActivity(),""+entity.latitue);
                SPGaodeMap.setLon(getActivity(),""+entity.longitude);
                SPGaodeMap.setCity(getActivity(),""+entity.city);
                tvPick.setText(entity.city);
            }
        });
    }

    private void initLocation(){
        mLocationTask = LocationTask.getInstance(getActivity().getApplicationContext());
        mLocationTask.setOnLocationGetListener(this);
        mRegeocodeTask=new RegeocodeTask(getActivity().getApplicationContext());
        // Starts locating at once; results come back through onLocationGet on this fragment, which
        // was registered just above.
        mLocationTask.startLocate();
    }

    @Override
    public void onStop() {
        super.onStop();
        // On every stop, location sharing is quit and the group mention instance and the
        // conversation binding in the io.rong IM kit are released.
        LocationManager.getInstance().quitLocationSharing();
        RongMentionManager.getInstance().destroyInstance(Conversation.ConversationType.GROUP, "1");
        LocationManager.getInstance().unBindConversation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 50 matches doPicker; a result without data leaves the label as it was.
        if(requestCode == 50 && data != null){
            String city = data.getStringExtra("city");
            tvPick.setText(city);
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only replies tagged MAIN_PAGE_DATA are handled, and the cast below depends on that
        // action always carrying a MainPageResult.
        if("MAIN_PAGE_DATA".equals(result.getAction())){
            MainPageData data = ((MainPageResult) result).getData();

            // page is the counter at arrival time; after a refresh it is 1, so the whole first
            // page is rebuilt.
            if(page == 1){
                String moment = data.getMoment();
                ((DataContents)getActivity()).latestNewsCount(moment);

                ArrayList<BannerData> ads = data.getAd();
                ArrayList<RecommentData> recommentDatas = data.getRecommend();

                // A fresh list is made for each first page; when ads is empty, bannerData and the
                // shown banner keep their earlier content and initBanner is not called.
                networkImages = new ArrayList<>();
                if (!ListUtil.isEmpty(ads)) {
                    bannerData = ads;
                    for (BannerData item : bannerData) {
                        networkImages.add(item.getImage());
                    }
                    initBanner();
                }

                if (!ListUtil.isEmpty(recommentDatas)) {
                    // setList replaces the rows; an empty recommendation list leaves the earlier
                    // rows in place.
                    mAdapter.setList(recommentDatas);
                    mAdapter.notifyDataSetChanged();
                }

                // getNotice() must be a decimal integer string, or parseInt throws. Zero hides the
                // badge; any other value shows it with a shadow.
                if(Integer.parseInt(data.getNotice()) == 0){
                    qBadgeView.hide(false);
                }else{
                    qBadgeView.setBadgeNumber(-7);
                    qBadgeView.setShowShadow(true);
                }

            }else{
                ArrayList<RecommentData> recommentDatas1 = data.getRecommend();

                if (!ListUtil.isEmpty(recommentDatas1)) {
                    // Later pages append to the list; an empty page is taken as the end, so
                    // further load-more is turned off.
                    mAdapter.addDatas(recommentDatas1);
                    mAdapter.notifyDataSetChanged();
                }else{
                    Toast.makeText(getActivity(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Rolls back a failed load-more so the next pull asks for the same page again: if page 3
        // fails, page returns to 2 and the next pull requests 3. Page 1 is never lowered.
        if("MAIN_PAGE_DATA".equals(result.getAction()) && page > 1){
            page--;
        }
    }
}
