/*
 * Lists the shop's product categories and acts on a tapped category in a mode chosen by the
 * "classify_id" extra. Categories are fetched from IShop each time the screen resumes. The reply
 * becomes adapter rows, with an extra uncategorized row added at the top, and any reply hides the
 * loading indicator shown in onCreate. Creating a category through NewSortDialog, or assigning one
 * with prdToSort, triggers another fetch on success, so the list refreshes itself.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.SortEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingSortResult;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingSortData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.NewSortDialog;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_sort_activity)


public class ShoppingSortManagerActivity extends BaseActivity {



    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.rlv_sort)
    RecyclerView rlvSort;
    @BindView(R.id.tv_new_sort)
    TextView tvNewSort;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    // 适配器
    WBaseRecyclerAdapter<ShoppingSortData> wBaseRecyclerAdapter;
    IShop iShop;
    /**
     * Holds the "classify_id" extra. The values "addPrd" and "list" select a mode; any other value
     * is passed to prdToSort as its first argument.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("classify_id");
        LoadingUtil.show(mContext);

        iShop = mController.getiShop(mContext, this);
        initAdapter();

        rlvSort.setLayoutManager(new LinearLayoutManager(mContext));
        rlvSort.setAdapter(wBaseRecyclerAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so returning from
        // ShoppingSortManagerModifyActivity or ShoppingSortListActivity reloads the categories.
        iShop.getMyStorePrdType();
    }

    /**
     * 添加适配器
     */
    private void initAdapter() {
        // Starts with an empty list; rows appear only after onActionSucc replaces it through
        // setList.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ShoppingSortData>(mContext, new ArrayList<ShoppingSortData>(), R.layout.item_sort_list) {

            @Override
            public void convert(ViewHolder holder, ArrayList<ShoppingSortData> arrayList, int position) {
                super.convert(holder, arrayList, position);
                ShoppingSortData address = arrayList.get(position);
                String name = address.getName();
                String num = address.getNum();
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvNum = (TextView) holder.getView(R.id.tv_num);
                tvName.setText(name);
                // Appends a fixed suffix to the count string from the server, so a count of "5"
                // shows as 5 followed by the suffix.
                tvNum.setText(num + "件商品");
            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes the adapter's current list, where position 0 is always the
                // inserted uncategorized row with id "0".
                String id = wBaseRecyclerAdapter.getList().get(position).getId();
                String name = wBaseRecyclerAdapter.getList().get(position).getName();
                if (type.equals("addPrd")) {
                    // In "addPrd" mode the chosen id and name are posted as a SortEvent for an
                    // EventBus subscriber, and this screen closes.
                    EventBus.getDefault().post(new SortEvent(id, name));
                    finish();
                } else if(type.equals("list")){
                    // In "list" mode the clicked category opens its product tabs, passing id and
                    // name under the extra keys ShoppingSortListActivity reads.
                    Intent intent=new Intent(mContext,ShoppingSortListActivity.class);
                    intent.putExtra("classify_id",id);
                    intent.putExtra("classify_name",name);
                    startActivity(intent);
                }else {
                    // In any other mode the tap calls prdToSort, and its success reply reloads the
                    // list.
                    iShop.prdToSort(type, id);
                }

            }
        });

    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.tv_new_sort)
    void doNewSort() {
        NewSortDialog dialog = new NewSortDialog(mContext);
        // The callback receives the name typed into the dialog and sends it to addSort; success
        // comes back as ADD_SORT.
        dialog.setCartDeleteListener(new NewSortDialog.OnCartDeleteListener() {
            @Override
            public void onDelete(String name) {
                iShop.addSort(name);
            }
        });
        dialog.showDialog(rlMain);
    }

    @OnClick(R.id.tv_sort_modify)
    void doSortModify() {
        Intent intent = new Intent(mContext, ShoppingSortManagerModifyActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Category list reply; the cast relies on this action always carrying a
        // ShoppingSortResult.
        if ("SHOPPING_ADD_PRD_TYPE".equals(action)) {
            ShoppingSortResult shoppingSortResult = (ShoppingSortResult) result;
            // 未分类数量
            String no_classify = shoppingSortResult.getData().getNo_classify();
            ArrayList<ShoppingSortData> list = shoppingSortResult.getData().getList();
            if (!ListUtil.isEmpty(list)) {
                // Inserts the uncategorized row first; for example, two server categories plus
                // this row give three rows, with the uncategorized one at position 0.
                list.add(0, new ShoppingSortData("0", "未分类", no_classify));
                wBaseRecyclerAdapter.setList(list);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty server list still gets the single uncategorized row, so the screen
                // shows at least one entry.
                list.add(0, new ShoppingSortData("0", "未分类", no_classify));
                wBaseRecyclerAdapter.setList(list);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
        } else if ("ADD_SORT".equals(action)) {
            // Refetches so the new category appears; the reply arrives again as
            // SHOPPING_ADD_PRD_TYPE and rebuilds the rows.
            iShop.getMyStorePrdType();
            ToastUtil.shortToast(mContext, "添加成功");
        } else if ("PRDTOSORT".equals(action)) {
            iShop.getMyStorePrdType();
            ToastUtil.shortToast(mContext, "添加成功");
        }
        // Hides the loader after every successful action, including actions not matched above.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }
}
