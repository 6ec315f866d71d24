/*
 * Shows a list of shopping platform categories and opens a product list for the chosen one.
 * onCreate shows a loading indicator, asks the IShop controller for platform types with the
 * argument "0", and attaches an adapter that starts with an empty list. The answer arrives through
 * onActionSucc: a PLATFORM_TYPE result replaces the adapter's rows when its list is not empty, and
 * the loading indicator is hidden. Tapping a row starts ShoppingSortPrdListActivity with that
 * row's id and name as extras.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.content.Intent;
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
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingCategaryResult;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingCategaryData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_platform_type)
public class ShoppingPlatformTypeActivity extends BaseActivity {

    @BindView(R.id.rl_category)
    RecyclerView rlCategory;

    IShop iShop;
    WBaseRecyclerAdapter<ShoppingCategaryData> wBaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingUtil.show(mContext);
        iShop = mController.getiShop(mContext, this);
        iShop.shoppingPlatformType("0");
        // The adapter is built once here and attached below; later results swap its list instead
        // of creating a new adapter.
        initAdapter();
        rlCategory.setLayoutManager(new LinearLayoutManager(mContext));
        rlCategory.setAdapter(wBaseRecyclerAdapter);
    }

    private void initAdapter() {
        // Each row shows the category name with its arrow icon made visible.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ShoppingCategaryData>(mContext, new ArrayList<ShoppingCategaryData>(), R.layout.item_shopping_category) {
            @Override
            public void convert(WBaseRecyclerAdapter.ViewHolder holder, final ArrayList<ShoppingCategaryData> list, int position) {
                super.convert(holder, list, position);
                list.get(position).getId();
                String name = list.get(position).getName();
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                ImageView ivArrow = (ImageView) holder.getView(R.id.iv_arrow);
                ivArrow.setVisibility(View.VISIBLE);
                tvName.setText(name);
            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onClick(int position) {
                // Id and name are read from the adapter's current list at click time, so they
                // match the rows shown after the latest setList.
                String id = wBaseRecyclerAdapter.getList().get(position).getId();
                String name = wBaseRecyclerAdapter.getList().get(position).getName();
                Intent intent = new Intent(mContext, ShoppingSortPrdListActivity.class);
                // Passed as String extras under the keys classify_id and classify_name.
                intent.putExtra("classify_id", id);
                intent.putExtra("classify_name", name);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActionSucc(Result ret) {
        super.onActionSucc(ret);
        // The cast to ShoppingCategaryResult is done only after the action name matches; other
        // successful actions skip straight to hiding the loading indicator.
        if ("PLATFORM_TYPE".equals(ret.getAction())) {
            ShoppingCategaryResult result = (ShoppingCategaryResult) ret;
            ArrayList<ShoppingCategaryData> list = result.getData();
            // When ListUtil reports the list empty, the rows already shown are left in place
            // rather than cleared.
            if (!ListUtil.isEmpty(list)) {
                wBaseRecyclerAdapter.setList(list);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
        }
        // Runs for every successful action, whether or not its name matched.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result ret) {
        super.onActionFail(ret);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
