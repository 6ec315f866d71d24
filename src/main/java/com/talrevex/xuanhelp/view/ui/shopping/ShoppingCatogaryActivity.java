/*
 * Lets the user pick a product category from a list and hands the choice back through an event
 * rather than an activity result. onCreate asks IShop for the categories and attaches a recycler
 * adapter that starts empty. onActionSucc fills that adapter when a SHOPPING_CATOGARY result with
 * a non-empty list arrives. Tapping a row posts a ProductCatogaryEvent with that category's id and
 * name on the default EventBus and closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.ProductCatogaryEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingCategaryResult;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingCategaryData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_shopping_catogray)
public class ShoppingCatogaryActivity extends BaseActivity {

    @BindView(R.id.rl_category)
    RecyclerView rlCategory;

    IShop iShop;

    WBaseRecyclerAdapter<ShoppingCategaryData> wBaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iShop = mController.getiShop(mContext, this);
        iShop.getShoppingCatogray();

        initAdapter();
        rlCategory.setLayoutManager(new LinearLayoutManager(mContext));
        rlCategory.setAdapter(wBaseRecyclerAdapter);
    }

    private void initAdapter() {
        // The adapter starts with an empty list so the RecyclerView can be attached before any
        // response; convert binds only the name into tv_name.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ShoppingCategaryData>(mContext, new ArrayList<ShoppingCategaryData>(), R.layout.item_shopping_category) {
            @Override
            public void convert(ViewHolder holder, ArrayList<ShoppingCategaryData> list, final int position) {
                super.convert(holder, list, position);
                final String id = list.get(position).getId();
                String name = list.get(position).getName();
                ((TextView) holder.getView(R.id.tv_name)).setText(name);
            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Reads from the adapter's current list, which onActionSucc replaced, so the
                // position matches the row shown.
                String cateId = wBaseRecyclerAdapter.getList().get(position).getId();
                String cateName = wBaseRecyclerAdapter.getList().get(position).getName();
                // Any subscriber registered for ProductCatogaryEvent on the default bus receives
                // the id and name; finish then closes this picker.
                EventBus.getDefault().post(new ProductCatogaryEvent(cateId, cateName));
                finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }


    @Override
    public void onActionSucc(Result resultMsg) {
        super.onActionSucc(resultMsg);
        String action = resultMsg.getAction();
        if ("SHOPPING_CATOGARY".equals(action)) {
            ShoppingCategaryResult shoppingCategaryResult = (ShoppingCategaryResult) resultMsg;
            ArrayList<ShoppingCategaryData> shoppingCategaryDatas = shoppingCategaryResult.getData();
            // An empty or null list leaves the adapter as it was, so the screen stays blank.
            if (!ListUtil.isEmpty(shoppingCategaryDatas)) {
                wBaseRecyclerAdapter.setList(shoppingCategaryDatas);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActionFail(Result resultMsg) {
        // A failure gets only the base class handling, and the list stays as it was.
        super.onActionFail(resultMsg);
    }
}
