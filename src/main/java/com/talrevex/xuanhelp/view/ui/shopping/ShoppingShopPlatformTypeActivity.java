/*
 * Lists a store's product categories and, when the user taps one, reports it to other screens
 * through EventBus and then closes. onCreate reads the store id from "classify_id", shows loading
 * and asks IShop for the list. The reply arrives in onActionSucc as STORE_TYPE_LIST, gets a
 * synthetic first entry, and fills the adapter built in initAdapter. A tap posts a
 * StoreTypeChangeEvent with that entry's id and name, so only subscribers on the default bus
 * receive it.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.StoreTypeChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingSortData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_platform_type)
public class ShoppingShopPlatformTypeActivity extends BaseActivity {
    @BindView(R.id.rl_category)
    RecyclerView rlCategory;
    String storeId;
    IShop iShop;
    WBaseRecyclerAdapter<ShoppingSortData> wBaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeId = getIntent().getStringExtra("classify_id");
        LoadingUtil.show(mContext);
        iShop = mController.getiShop(mContext, this);
        iShop.getStoreTypeList(storeId);
        // initAdapter must run before setAdapter, or setAdapter would receive null.
        initAdapter();
        rlCategory.setLayoutManager(new LinearLayoutManager(mContext));
        rlCategory.setAdapter(wBaseRecyclerAdapter);
    }

    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ShoppingSortData>(mContext,
                new ArrayList<ShoppingSortData>(), R.layout.item_shopping_category) {
            @Override
            public void convert(ViewHolder holder, ArrayList<ShoppingSortData> list, int position) {
                super.convert(holder, list, position);
                String id = list.get(position).getId();
                String name = list.get(position).getName();
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                ImageView ivArrow = (ImageView) holder.getView(R.id.iv_arrow);
                // Every row shows the arrow.
                ivArrow.setVisibility(View.VISIBLE);
                tvName.setText(name);
            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Reads from the adapter's list, so position 0 is the synthetic entry with id "0".
                String id = wBaseRecyclerAdapter.getList().get(position).getId();
                String shopname=wBaseRecyclerAdapter.getList().get(position).getName();
                // Posted before finish, so subscribers on the default bus get the choice as this
                // screen closes.
                EventBus.getDefault().post(new StoreTypeChangeEvent(id,shopname));
                finish();
            }
        });
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action=result.getAction();
        if("STORE_TYPE_LIST".equals(action)){
            ShoppingStoreListResult shoppingStoreListResult = (ShoppingStoreListResult) result;
            ArrayList<ShoppingSortData> list = shoppingStoreListResult.getData();
            // If the server returns [A, B], the adapter shows [全部商品 with id "0", A, B]. An empty
            // or missing list leaves the adapter's initial empty list in place, without the
            // synthetic row.
            if(!ListUtil.isEmpty(list)){
                ShoppingSortData shop=new ShoppingSortData();
                shop.setId("0");
                shop.setName("全部商品");
                list.add(0,shop);
                wBaseRecyclerAdapter.setList(list);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }

        }
        // Hides the loading for any successful action, not only STORE_TYPE_LIST.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }
    /**
     * 返回按钮点击事件
     */
    @OnClick(R.id.iv_back)
    void doBack(){
        // Closes without posting an event, so listeners keep their current store type.
        finish();
    }
}
