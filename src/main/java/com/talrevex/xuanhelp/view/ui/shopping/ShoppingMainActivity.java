/*
 * Shows the shop home screen: a two-column product grid topped by an inflated header that holds a
 * banner carousel and four category tiles, inside a pull-to-refresh layout. onCreate builds the
 * list and header, then asks iShop for page 1. Refresh and load-more request pages through the
 * shared page counter. Every reply arrives in onActionSucc, which branches on the action string
 * and uses page to decide whether to fill the header and replace the products or to append them.
 * onResume starts the banner and asks for the cart count, which drives a badge on the cart icon.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingCartNumData;
import com.talrevex.xuanhelp.model.shop.ShoppingMainpageResult;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingAdData;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingCateData;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingMainpageData;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingPrdListData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.WWWebUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.GridSpacing;
import com.talrevex.xuanhelp.view.custom.NetworkImageHolderView;
import com.talrevex.xuanhelp.view.custom.adapter.ShoppingApdater;
import com.talrevex.xuanhelp.view.ui.catogary.CatogaryListActivity;
import com.talrevex.xuanhelp.view.ui.test.search.TestSearchViewPrdActivity;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

@WLayout(layoutId = R.layout.activity_shopping_main_page)
public class ShoppingMainActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_bg_select)
    LinearLayout llBgSelect;
    @BindView(R.id.iv_alert)
    ImageView ivAlert;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.rv_hot_push)
    RecyclerView rvHotPush;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Found inside the header by setHeader rather than by view binding, so it is only set once
     * onCreate has run.
     */
    ConvenientBanner convenientBanner;
    /**
     * Image URLs built in the same order as bannerData, so a carousel position indexes both lists
     * alike.
     */
    private ArrayList<String> networkImages;

    ArrayList<ShoppingAdData> bannerData;
    /**
     * The last non-empty category list received; the first three header tiles read indices 0 to 2
     * from it.
     */
    ArrayList<ShoppingCateData> shoppingCateData;

    /**
     * Number of the last page requested. Refresh resets it to 1 and load-more raises it before
     * asking, and onActionSucc reads it to tell the first page from later ones.
     */
    int page = 1;

    TextView title01, title02, title03, title04;
    SimpleDraweeView sdvPic01, sdvPic02, sdvPic03, sdvPic04;

    IShop iShop;
    ShoppingApdater mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        // The loading indicator is hidden again in onActionSucc when a reply arrives.
        LoadingUtil.show(mContext);
        iShop = mController.getiShop(mContext, this);
        // The page number is passed as a string; "1" matches the starting value of page.
        iShop.getShoppingMainPage("1");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvHotPush.setLayoutManager(gridLayoutManager);
        rvHotPush.setHasFixedSize(true);
        // A 9 dp gap converted to pixels for the current screen density.
        rvHotPush.addItemDecoration(new GridSpacing(ScreenUtil.dip2px(mContext, 9)));
        rvHotPush.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ShoppingApdater();
        rvHotPush.setAdapter(mAdapter);
        rvHotPush.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Must follow the adapter's creation, since setHeader hands the header to mAdapter; it
        // also sets convenientBanner, which onResume uses.
        setHeader(rvHotPush);
        mAdapter.setOnItemClickListener(new BaseHeaderRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {
                // The tapped item's id is opened as a "prdDetail" jump.
                String content = mAdapter.getList().get(position).getId();
                WWWebUtil.doHandleJump(mContext, "prdDetail", content);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the spinner after 2000 ms whether or not the reply
                // has come back yet.
                refreshlayout.finishRefresh(2000);
                // Resetting to 1 makes the reply count as a first page, so it replaces the list
                // instead of adding to it.
                page = 1;
                iShop.getShoppingMainPage("1");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // Pre-increment: with page at 1 this asks for "2" and leaves page at 2, so the
                // reply is appended.
                int no = ++page;
                iShop.getShoppingMainPage(String.valueOf(no));
            }
        });
        // The badge is only attached to the cart icon once a count from 1 to 99 arrives.
        qBadgeView = new QBadgeView(mContext);
    }

    @OnClick(R.id.ll_bg_select)
    void doHistory() {
        Intent intent = new Intent(mContext, TestSearchViewPrdActivity.class);
        startActivity(intent);
    }

    private void setHeader(RecyclerView view) {
        // Inflated with the RecyclerView as parent so its layout params apply, but not attached;
        // the adapter shows it as the header.
        View header = LayoutInflater.from(mContext).inflate(R.layout.shopping_main_header, view, false);
        title01 = header.findViewById(R.id.tv_title_01);
        title02 = header.findViewById(R.id.tv_title_02);
        title03 = header.findViewById(R.id.tv_title_03);
        title04 = header.findViewById(R.id.tv_title_04);
        sdvPic01 = header.findViewById(R.id.sdv_pic_01);
        sdvPic02 = header.findViewById(R.id.sdv_pic_02);
        sdvPic03 = header.findViewById(R.id.sdv_pic_03);
        sdvPic04 = header.findViewById(R.id.sdv_pic_04);

        LinearLayout ll01 = header.findViewById(R.id.ll_01);
        LinearLayout ll02 = header.findViewById(R.id.ll_02);
        LinearLayout ll03 = header.findViewById(R.id.ll_03);
        LinearLayout ll04 = header.findViewById(R.id.ll_04);

        ll01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first three tiles do nothing until category data has arrived; tile n opens
                // the category at index n minus 1.
                if (ListUtil.isEmpty(shoppingCateData)) {
                    return;
                }
                Intent intent = new Intent(mContext, ShoppingSortPrdListActivity.class);
                intent.putExtra("classify_id", shoppingCateData.get(0).getId());
                intent.putExtra("classify_name", shoppingCateData.get(0).getName());
                startActivity(intent);
            }
        });
        ll02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtil.isEmpty(shoppingCateData)) {
                    return;
                }
                Intent intent = new Intent(mContext, ShoppingSortPrdListActivity.class);
                intent.putExtra("classify_id", shoppingCateData.get(1).getId());
                intent.putExtra("classify_name", shoppingCateData.get(1).getName());
                startActivity(intent);
            }
        });
        ll03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtil.isEmpty(shoppingCateData)) {
                    return;
                }
                Intent intent = new Intent(mContext, ShoppingSortPrdListActivity.class);
                intent.putExtra("classify_id", shoppingCateData.get(2).getId());
                intent.putExtra("classify_name", shoppingCateData.get(2).getName());
                startActivity(intent);
            }
        });
        ll04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth tile needs no category data and always opens the full category list.
                Intent intent = new Intent(mContext, CatogaryListActivity.class);
                intent.putExtra("TYPE_MESSAGE", "0");
                startActivity(intent);
            }
        });


        convenientBanner = header.findViewById(R.id.convenientBanner);
        mAdapter.setHeaderView(header);
    }

    private void initBanner() {
        if (convenientBanner != null) {
            // The height is the screen width divided by 2.08. For example, 1080 px wide gives
            // 519.23, which the cast truncates to 519 px.
            convenientBanner.getLayoutParams().height = (int) (((float) ScreenUtil.getScreenWidth(mContext)) / 2.08f);
        }
        //装载自定义图片
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    // Each carousel page gets a fresh NetworkImageHolderView to show one entry of
                    // networkImages.
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages)
                .setPageIndicator(new int[]{R.drawable.bg_solid_ring_blue_f, R.drawable.bg_solid_ring_blue_s})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The clicked position indexes bannerData, which lines up with
                        // networkImages, and its type and content pick the jump target.
                        String type = bannerData.get(position).getType();
                        String content = bannerData.get(position).getContent();
                        WWWebUtil.doHandleJump(mContext, type, content);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scrolls every 2000 ms while the screen is visible; onPause stops it.
        convenientBanner.startTurning(2000);
        // The count is fetched on every resume, so the badge is refreshed each time the screen
        // comes back to the front.
        iShop.getCartNum();
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Runs for every reply, the cart count included.
        LoadingUtil.hide();
        if ("SHOPPING_MAIN_PAGE".equals(action)) {
            ShoppingMainpageResult res = (ShoppingMainpageResult) result;
            ShoppingMainpageData data = res.getData();
            // A non-empty banner list from any page replaces the banner data and rebuilds the
            // banner.
            ArrayList<ShoppingAdData> banner = data.getBanner();
            // A null banner leaves everything as it was. An empty list resets networkImages but
            // keeps the old bannerData and carousel pages.
            if (banner != null) {
                networkImages = new ArrayList<>();
                if (!ListUtil.isEmpty(banner)) {
                    bannerData = banner;
                    for (ShoppingAdData entity : bannerData) {
                        networkImages.add(entity.getImage());
                    }
                    initBanner();
                }
            }

            ArrayList<ShoppingPrdListData> reClassifyData = data.getItem();
            ArrayList<ShoppingCateData> cate = data.getCate();
            // A null or empty list keeps the categories from an earlier reply.
            if (!ListUtil.isEmpty(cate)) {
                shoppingCateData = cate;
            }
            if (cate != null) {
                // On the first page the header tiles are filled from the categories and the
                // product list is replaced. The fourth tile takes its picture from index 3 but has
                // a fixed title.
                if (page == 1) {
                    title01.setText(shoppingCateData.get(0).getName());
                    title02.setText(shoppingCateData.get(1).getName());
                    title03.setText(shoppingCateData.get(2).getName());


                    sdvPic01.setImageURI(UriUtil.getImage(shoppingCateData.get(0).getImage()));
                    sdvPic02.setImageURI(UriUtil.getImage(shoppingCateData.get(1).getImage()));
                    sdvPic03.setImageURI(UriUtil.getImage(shoppingCateData.get(2).getImage()));
                    sdvPic04.setImageURI(UriUtil.getImage(shoppingCateData.get(3).getImage()));
                    // Fixed label meaning "all categories" for the fourth tile.
                    title04.setText("全部分类");
                    if (!ListUtil.isEmpty(reClassifyData)) {
                        mAdapter.setList(reClassifyData);
                    }
                } else {
                    // On later pages the products are appended. An empty item list means the end:
                    // a toast says everything is loaded and load-more is switched off.
                    if (!ListUtil.isEmpty(reClassifyData)) {
                        mAdapter.addDatas(reClassifyData);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }

        } else if ("CART_NUM".equals(action)) {
            ShoppingCartNumData res = (ShoppingCartNumData) result;
            String cart_num = res.getData().getCart_num();
            if (cart_num != null) {
                // The count comes as a string; a null value leaves the badge as it is.
                int num = Integer.parseInt(cart_num);
                // Only 1 to 99 shows a number. For example, "5" shows 5, while "0" or "150" hides
                // the badge.
                if (num == 0) {
                    qBadgeView.hide(true);
                } else if (num > 0 && num < 100) {
                    // The offsets of 3 and 2 are in dp because of the true flag. The badge is
                    // bound to the cart icon and its drag callback does nothing.
                    qBadgeView.setBadgeNumber(num).setGravityOffset(3, 2, true).bindTarget(ivAlert)
                            .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                                @Override
                                public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                                }
                            });
                } else {
                    qBadgeView.hide(true);
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.iv_alert)
    void doAlert() {
        // The cart icon opens the shopping cart screen.
        startActivity(new Intent(mContext, ShoppingCartActivity.class));
    }

    /**
     * Created in onCreate and updated only by cart-count replies.
     */
    QBadgeView qBadgeView;
}
