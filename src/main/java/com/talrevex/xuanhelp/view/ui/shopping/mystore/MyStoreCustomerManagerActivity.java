/*
 * Shows the store's transaction-customer summary. onCreate gets an IShop bound to this activity
 * and requests the customer-manager data. The reply comes back through onActionSucc, which fills
 * the picture, name, buyer count, view count and favorite count from one ShoppingMainData.
 */
package com.talrevex.xuanhelp.view.ui.shopping.mystore;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingMainResult;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingMainData;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IShop;

/**
 * 我的店铺 - 交易客户管理
 */
@WLayout(layoutId = R.layout.activity_my_shop_customer_manager)
public class MyStoreCustomerManagerActivity extends BaseActivity {
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.tv_customer_fav_num)
    TextView tvCustomerFavNum;
    @BindView(R.id.tv_views)
    TextView tvViews;
    /**
     * Shop business object created with this activity as the receiver, so its results arrive in
     * onActionSucc and onActionFail.
     */
    IShop iShop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the request below, since iShop is null until it is assigned here.
        iShop = mController.getiShop(mContext, this);
        iShop.getCustomerManager();

    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Results for other actions are ignored here; the cast relies on this action carrying a
        // ShoppingMainResult.
        if ("SHOPPING_CUSTOMER_MANAGER".equals(result.getAction())) {
            ShoppingMainData data = ((ShoppingMainResult) result).getData();
            String name = data.getName();
            String img = data.getImg();
            String buyers = data.getBuyers();
            String collect_num = data.getCollect_num();
            String view_count = data.getView_count();
            tvCustomerFavNum.setText(buyers);
            // view_count fills two labels, bare and prefixed: for "12", tvViews shows "12" and
            // tvView shows "浏览：12".
            tvViews.setText(view_count);
            tvView.setText("浏览："+view_count);
            tvFav.setText("收藏："+collect_num);
            // The image path is turned into a URI by UriUtil.getImage before the drawee loads it.
            sdvPic.setImageURI(UriUtil.getImage(img));
            tvName.setText(name);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }
}
