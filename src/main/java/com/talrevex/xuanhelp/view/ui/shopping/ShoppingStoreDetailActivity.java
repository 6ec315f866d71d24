/*
 * Shows one store's header and a two-column grid of its products, loaded through iShop.storeDetail
 * with the current page, sort code, type id and store id. Tapping a sort tab sets sort, recolours
 * the tab labels and sends a new request. A StoreTypeChangeEvent replaces typeId and sends a new
 * request the same way. Each response arrives in onActionSucc, which fills the header, keeps the
 * owner's id and nickname for the chat button, and either replaces the grid list or shows the
 * empty state. The loading indicator shown in onCreate is hidden by both onActionSucc and
 * onActionFail.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.StoreTypeChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShopStoreDetailResult;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingPrdListData;
import com.talrevex.xuanhelp.model.shop.entity.Store;
import com.talrevex.xuanhelp.model.shop.entity.StoreData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.GridSpacingVote;
import com.talrevex.xuanhelp.view.custom.MStickyScrollView;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.ShareInfo;
import com.talrevex.xuanhelp.view.dialog.ShareTalrevexTwoDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@WLayout(layoutId = R.layout.activity_shopping_store_detail)
public class ShoppingStoreDetailActivity extends BaseActivity {

    @BindView(R.id.iv_stuck)
    ImageView ivStuck;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.ll_place_tab)
    LinearLayout llPlaceTab;
    @BindView(R.id.cb_sale)
    TextView cbSale;
    @BindView(R.id.cb_type)
    TextView cbType;
    @BindView(R.id.cb_time)
    TextView cbTime;
    @BindView(R.id.cb_new)
    TextView cbNew;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_stuck)
    LinearLayout llStuck;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_contect_custom)
    LinearLayout llContectCustom;
    @BindView(R.id.ll_stay_visit_selsect)
    LinearLayout llStayVisitSelsect;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.rl_data)
    RecyclerView rlData;
    @BindView(R.id.ssv_scroll)
    MStickyScrollView ssvScroll;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Page sent with every request; the empty-state branch in onActionSucc runs only while it is
     * 1.
     */
    int page = 1;
    /**
     * Sort code sent to storeDetail. The tab handlers set it to "1", "2" or "5", and doPrice with
     * setVisible moves it between "3" and "4".
     */
    String sort = "1";
    WBaseRecyclerAdapter<ShoppingPrdListData> wBaseRecyclerAdapter;
    IShop iShop;
    String id = "";
    /**
     * Store id read from the "classify_id" extra; it goes with every request and is passed on when
     * sharing and when opening the type screen.
     */
    String storeId;
    String storeName="";
    /**
     * Type filter sent with each request; it starts at "0" and is replaced by onEvent.
     */
    String typeId="0";
    /**
     * Owner nickname and user id from the last store result, used by doCustom; until a result
     * arrives userName is empty and userId is null.
     */
    String userName="";
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar's function slot starts as "分类"; onEvent later replaces it with the chosen
        // type name.
        tvTitle.setFunctionText("分类");
        iShop = mController.getiShop(mContext, this);
        Intent intent = getIntent();
        storeId = intent.getStringExtra("classify_id");

        LoadingUtil.show(mContext);
        // The first request goes out with page 1, sort "1" and typeId "0".
        iShop.storeDetail(page + "", sort, typeId, storeId);
        initAdapter();
        // Two columns, with vertical scrolling turned off in the grid itself, so the grid does not
        // scroll on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlData.setLayoutManager(gridLayoutManager);
        rlData.setHasFixedSize(true);
        rlData.addItemDecoration(new GridSpacingVote(ScreenUtil.dip2px(mContext, 7)));
        rlData.setItemAnimator(new DefaultItemAnimator());
        rlData.setAdapter(wBaseRecyclerAdapter);
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                Intent intent = new Intent(mContext, ShoppingShopPlatformTypeActivity.class);
                intent.putExtra("classify_id", storeId);
                startActivity(intent);
            }
        });

        // Registration uses mContext and onDestroy unregisters that same object, so the two calls
        // must stay paired; onEvent receives events only while registered.
        EventBus.getDefault().register(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    //分享
    @OnClick(R.id.ll_share)
    void doShare() {
        // storeId is the share content's third argument; the dialog is shown anchored on rlMain.
        ShareInfo shareInfo = new ShareInfo("精彩生活就在此，快来行动吧，我在炫炫互助，等你来。", "", storeId, "2");
        new ShareTalrevexTwoDialog(mContext).showDialog(rlMain, shareInfo);
    }


    //联系客服
    @OnClick(R.id.ll_contect_custom)
    void doCustom() {
        // Opens a private RongIM conversation using userId and userName, both filled by
        // onActionSucc; before the first store result they are null and empty.
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, userId, userName);
    }

    /**
     * Builds the grid adapter on an empty list; onActionSucc swaps in each response's items.
     * convert fills one cell with the name, the image through UriUtil.getImage, the price, and
     * sales with "人付款" appended, so sales "12" shows as "12人付款".
     */
    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ShoppingPrdListData>(mContext, new ArrayList<ShoppingPrdListData>(), R.layout.item_shopping) {
            @Override
            public void convert(ViewHolder holder, ArrayList<ShoppingPrdListData> list, int position) {
                super.convert(holder, list, position);
                ShoppingPrdListData shopPrd = list.get(position);
                String name = shopPrd.getName();
                String img = shopPrd.getTheme_img();
                String price = shopPrd.getPrice();
                String sales = shopPrd.getSales();
                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvSales = (TextView) holder.getView(R.id.tv_sales);
                tvName.setText(name);
                sdvPic.setImageURI(UriUtil.getImage(img));
                tvPrice.setText(price);
                tvSales.setText(sales + "人付款");
            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Reads the id from the adapter's current list, so it follows the latest response,
                // and passes it to ShoppingPrdDetailActivity under "classify_id".
                String id = wBaseRecyclerAdapter.getList().get(position).getId();
                Intent intent = new Intent(mContext, ShoppingPrdDetailActivity.class);
                intent.putExtra("classify_id", id);
                startActivity(intent);
            }
        });

    }


    /**
     * Shows the arrow for the chosen column, flips sort within a pair of codes and swaps the arrow
     * icon to match. "time" flips "1" and "2"; "sales" and "price" flip "3" and "4". A sort
     * outside the pair is left unchanged and only visibility changes. The price branch hides the
     * other arrows with INVISIBLE, so they keep their space; the other branches use GONE.
     */
    public void setVisible(String str) {
        if (str.equals("time")) {
            ivTime.setVisibility(View.VISIBLE);
            ivSales.setVisibility(View.GONE);
            ivPrice.setVisibility(View.GONE);
            if (sort.equals("1")) {
                sort = "2";
                ivTime.setImageResource(R.mipmap.icon_time_up);
            } else if (sort.equals("2")) {
                sort = "1";
                ivTime.setImageResource(R.mipmap.icon_time_down);
            }
        } else if (str.equals("sales")) {
            ivTime.setVisibility(View.GONE);
            ivSales.setVisibility(View.VISIBLE);
            ivPrice.setVisibility(View.GONE);
            if (sort.equals("3")) {
                sort = "4";
                ivSales.setImageResource(R.mipmap.icon_time_up);
            } else if (sort.equals("4")) {
                sort = "3";
                ivSales.setImageResource(R.mipmap.icon_time_down);
            }
        } else if (str.equals("price")) {
            ivTime.setVisibility(View.INVISIBLE);
            ivSales.setVisibility(View.INVISIBLE);
            ivPrice.setVisibility(View.VISIBLE);
            if (sort.equals("3")) {
                sort = "4";
                ivPrice.setImageResource(R.mipmap.icon_time_up);
            } else if (sort.equals("4")) {
                sort = "3";
                ivPrice.setImageResource(R.mipmap.icon_time_down);
            }
        }
    }

    //时间
    @OnClick(R.id.ll_place_tab)
    void doTime() {
        sort = "1";
        initData();
        cbSale.setTextColor(getResources().getColor(R.color.gray_dark));
        cbType.setTextColor(getResources().getColor(R.color.gray_sliver));
        cbTime.setTextColor(getResources().getColor(R.color.gray_sliver));
        cbNew.setTextColor(getResources().getColor(R.color.gray_sliver));
        ivPrice.setVisibility(View.GONE);
    }

    /**
     * Requests again with the current page, sort, typeId and storeId; the result comes back
     * through onActionSucc or onActionFail.
     */
    private void initData() {
        iShop.storeDetail(page + "", sort, typeId, storeId);
    }

    //销量
    @OnClick(R.id.ll_type)
    void doSales() {
        sort = "2";
        initData();
        cbType.setTextColor(getResources().getColor(R.color.gray_dark));
        cbSale.setTextColor(getResources().getColor(R.color.gray_sliver));
        cbTime.setTextColor(getResources().getColor(R.color.gray_sliver));
        cbNew.setTextColor(getResources().getColor(R.color.gray_sliver));
        ivPrice.setVisibility(View.GONE);
    }

    //最新
    @OnClick(R.id.ll_stuck)
    void doStuck() {
        sort = "5";
        initData();
        cbNew.setTextColor(getResources().getColor(R.color.gray_dark));
        cbType.setTextColor(getResources().getColor(R.color.gray_sliver));
        cbSale.setTextColor(getResources().getColor(R.color.gray_sliver));
        cbTime.setTextColor(getResources().getColor(R.color.gray_sliver));
        ivPrice.setVisibility(View.GONE);
    }


    //价格
    @OnClick(R.id.ll_time)
    void doPrice() {
        if (!sort.equals("3") && !sort.equals("4")) {
            sort = "3";
        }
        initData();
        setVisible("price");
        cbTime.setTextColor(getResources().getColor(R.color.gray_dark));
        cbSale.setTextColor(getResources().getColor(R.color.gray_sliver));
        cbType.setTextColor(getResources().getColor(R.color.gray_sliver));
        cbNew.setTextColor(getResources().getColor(R.color.gray_sliver));
    }

    /**
     * Handles only STORE_DETAIL results, casting them to ShopStoreDetailResult; any other action
     * only hides the loading indicator.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("STORE_DETAIL".equals(result.getAction())) {
            StoreData storeData = ((ShopStoreDetailResult) result).getData();
            Store store=storeData.getStore();
            store.getId();
             storeName=store.getName();
            String img=store.getImg();
            userId=store.getUser_id();
            sdvPic.setImageURI(UriUtil.getImage(img));
            tvName.setText(storeName);
            userName=store.getNickname();
            ArrayList<ShoppingPrdListData> filters = storeData.getItem();

            // A non-empty list replaces the grid contents and hides the empty view, even if it was
            // shown earlier. An empty list on page 1 hides the grid and shows the empty layout; on
            // any other page the grid stays as it was.
            if (!ListUtil.isEmpty(filters)) {
                rlData.setVisibility(View.VISIBLE);
                stateView.setVisibility(View.GONE);
                wBaseRecyclerAdapter.setList(filters);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            } else if (page == 1) {
                rlData.setVisibility(View.GONE);
                stateView.setEmptyResource(R.layout.view_empty);
                stateView.showEmpty();
                stateView.setVisibility(View.VISIBLE);
            }
        }
        LoadingUtil.hide();
    }

    /**
     * Shows the result's message as a short toast and hides the loading indicator; the grid keeps
     * its previous contents.
     */
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }

    /**
     * Applies a type change: stores its id as typeId, shows its name in the title function slot,
     * and requests again with the current sort and page. No thread mode is given, so EventBus runs
     * this on the posting thread; because it updates a view, the event must be posted from the
     * main thread.
     */
    @Subscribe
    public void onEvent(StoreTypeChangeEvent event) {
        typeId = event.getTypeId();
        String typeName = event.getTypeName();

        tvTitle.setFunctionText(typeName);
        initData();
    }

}
