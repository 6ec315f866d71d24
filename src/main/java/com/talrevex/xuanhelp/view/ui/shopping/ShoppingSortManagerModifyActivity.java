/*
 * Lists the store's product categories and lets the user add, rename and delete them. onCreate
 * shows a loading indicator, gets an IShop from mController, requests the category list and sets
 * up the RecyclerView over an adapter that starts empty. Each row's delete and modify icons, and
 * the new-category button, open a dialog whose callback sends the change through iShop. Replies
 * come back to onActionSucc or onActionFail and are told apart by their action string. A list
 * reply fills or empties the adapter, and a successful add, rename or delete requests the whole
 * list again.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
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
import com.talrevex.xuanhelp.view.dialog.CircleDeleteDialog;
import com.talrevex.xuanhelp.view.dialog.NewSortDialog;
import com.talrevex.xuanhelp.view.dialog.NewSortModifyDialog;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_sort_modify)
public class ShoppingSortManagerModifyActivity extends BaseActivity {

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
    @BindView(R.id.stateView)
    StateView stateView;

    WBaseRecyclerAdapter<ShoppingSortData> wBaseRecyclerAdapter;
    IShop iShop;
    @BindView(R.id.tv_sort_modify)
    TextView tvSortModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading indicator is hidden again in onActionSucc or onActionFail, whichever the
        // reply reaches.
        LoadingUtil.show(mContext);
        iShop = mController.getiShop(mContext, this);
        iShop.getMyStorePrdType();

        initAdapter();
        rlvSort.setLayoutManager(new LinearLayoutManager(mContext));
        rlvSort.setAdapter(wBaseRecyclerAdapter);

        // onActionSucc only toggles stateView's visibility, so the empty layout is set here once
        // and then kept hidden until a list comes back empty.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();
        stateView.setVisibility(View.GONE);
    }

    private void initAdapter() {
        // The initial list is empty; rows come only from setList in onActionSucc.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ShoppingSortData>(mContext, new ArrayList<ShoppingSortData>(), R.layout.item_sort_modify) {
            @Override
            public void convert(ViewHolder holder, ArrayList<ShoppingSortData> arrayList, int position) {
                super.convert(holder, arrayList, position);
                ShoppingSortData shoppingSortData = arrayList.get(position);
                // id and name are final because the click listeners below capture them, so each
                // row's dialogs act on that row's category.
                final String id = shoppingSortData.getId();
                final String name = shoppingSortData.getName();
                final String num = shoppingSortData.getNum();

                TextView tvName = holder.getView(R.id.tv_name);
                ImageView ivDelete = holder.getView(R.id.iv_delete);
                ImageView ivModify = holder.getView(R.id.iv_modify);

                tvName.setText(name);

                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CircleDeleteDialog cartDeleteZfbDialog = new CircleDeleteDialog(mContext);
                        cartDeleteZfbDialog.setCartDeleteListener(new CircleDeleteDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete() {
                                // Runs only after the user confirms in the dialog. A successful
                                // delete comes back as "DELETE_SORT", which reloads the list.
                                iShop.deletPrdSort(id);
                            }
                        });
                        cartDeleteZfbDialog.showDialog(rlMain);
                    }
                });

                ivModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewSortModifyDialog cartDeleteZfbDialog = new NewSortModifyDialog(mContext);
                        cartDeleteZfbDialog.setCartDeleteListener(new NewSortModifyDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete(String sortName) {
                                // Sends this row's id with the name entered in the dialog; success
                                // arrives as "MODIFY_SORT".
                                iShop.modifyPrdSort(id,sortName);
                            }
                        });
                        // The row's current name is passed to the dialog together with the anchor
                        // view.
                        cartDeleteZfbDialog.showDialog(rlMain,name);
                    }
                });
            }
        };
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.tv_new_sort)
    void doNewSort() {
        NewSortDialog cartDeleteZfbDialog = new NewSortDialog(mContext);
        cartDeleteZfbDialog.setCartDeleteListener(new NewSortDialog.OnCartDeleteListener() {
            @Override
            public void onDelete(String sortName) {
                // Success arrives as "ADD_SORT" and triggers a reload like the other edits.
                iShop.addSort(sortName);
            }
        });
        cartDeleteZfbDialog.showDialog(rlMain);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // The category list reply is matched by this action and cast to ShoppingSortResult to
        // reach its data.
        if ("SHOPPING_ADD_PRD_TYPE".equals(action)) {
            ShoppingSortResult shoppingSortResult = (ShoppingSortResult) result;
            String no_classify = shoppingSortResult.getData().getNo_classify();
            ArrayList<ShoppingSortData> list = shoppingSortResult.getData().getList();
            // A non-empty list replaces all rows and hides the empty view. An empty list clears
            // the rows and shows the empty view prepared in onCreate.
            if (!ListUtil.isEmpty(list)) {
                stateView.setVisibility(View.GONE);
                wBaseRecyclerAdapter.setList(list);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            } else {
                stateView.setVisibility(View.VISIBLE);
                wBaseRecyclerAdapter.setList(new ArrayList<ShoppingSortData>());
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
        } else if ("DELETE_SORT".equals(action)) {
            // No edit patches the adapter locally. The list is fetched again, and its reply is
            // handled by the first branch.
            iShop.getMyStorePrdType();
            ToastUtil.shortToast(mContext, "删除成功");
        } else if ("ADD_SORT".equals(action)) {
            iShop.getMyStorePrdType();
            ToastUtil.shortToast(mContext, "添加成功");
        } else if ("MODIFY_SORT".equals(action)) {
            iShop.getMyStorePrdType();
            ToastUtil.shortToast(mContext, "修改成功");
        }
        // Runs for every successful action, including ones that match no branch.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // The server's message is shown as is, and the indicator is hidden so a failed request
        // does not leave it spinning.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }

}
