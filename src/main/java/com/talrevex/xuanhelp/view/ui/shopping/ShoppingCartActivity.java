/*
 * Shows the user's shopping cart as an expandable list of groups and their items, and keeps
 * selection, quantities and the bottom total in step while switching between a checkout mode and a
 * delete mode. onResume asks IShop for the cart, and onActionSucc stores the GET_CART result in
 * cartInfo and builds a new CartExpandAdapter over its data. That method also wires the adapter
 * callbacks back into this activity. Each callback changes the shared cartInfo model and then
 * calls showCommodityCalculation, which recomputes price and num and rewrites the bottom button
 * and total. The bottom button either opens order confirmation with the checked item ids or asks
 * the adapter to remove goods, depending on typeCart.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.adapter.CartExpandAdapter;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.CartListResult;
import com.talrevex.xuanhelp.model.shop.entity.CartListData;
import com.talrevex.xuanhelp.model.shop.entity.CartPrdDetail;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.callback.OnClickAddCloseListenter;
import com.talrevex.xuanhelp.view.custom.callback.OnClickDeleteListenter;
import com.talrevex.xuanhelp.view.custom.callback.OnClickListenterModel;
import com.talrevex.xuanhelp.view.custom.callback.OnViewItemClickListener;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.cart_fragmentn_layout)
public class ShoppingCartActivity extends BaseActivity {

    @BindView(R.id.cart_expandablelistview)
    ExpandableListView cartExpandablelistview;
    @BindView(R.id.cart_num)
    TextView cartNum;
    @BindView(R.id.cart_money)
    TextView cartMoney;
    @BindView(R.id.cart_shopp_moular)
    Button cartShoppMoular;
    @BindView(R.id.check_box_all)
    CheckBox checkBoxAll;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.tv_money_tag)
    TextView tvMoneyTag;

    /**
     * Cart service taken from the controller in onCreate; the GET_CART and CART_PRD_DELETE
     * responses it produces are handled in onActionSucc.
     */
    IShop iShop;
    CartExpandAdapter cartExpandAdapter;
    /**
     * Latest GET_CART result; the adapter callbacks, the total calculation and checkout all read
     * and change cartInfo.getData(), so it stays null until the first response arrives.
     */
    CartListResult cartInfo;

    /**
     * Same list reference as cartInfo.getData(), handed to the adapter, so changes made through
     * cartInfo show up in the list.
     */
    ArrayList<CartListData> cartListData;

    Gson gson = new Gson();

    /**
     * Running total and count of selected items, reset and recomputed by showCommodityCalculation;
     * num also feeds the button label when the title toggles the mode.
     */
    double price;
    int num = 0;
    /**
     * Mode flag: "1" is checkout mode, "2" is edit mode, in which the bottom button deletes
     * instead of checking out and the money total is hidden.
     */
    String typeCart = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setFunctionText("编辑");
        iShop = mController.getiShop(mContext, this);
        initView();
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // The toggle keys off the current title text, so this label must match the one set
                // in onCreate; the button shows whatever num the last calculation left.
                if (tvTitle.getFunctionText().equals("编辑")) {
                    typeCart = "2";
                    tvTitle.setFunctionText("完成");
                    cartShoppMoular.setText("删除" + "(" + num + ")");
                    tvMoneyTag.setVisibility(View.GONE);
                    cartMoney.setVisibility(View.GONE);
                } else {
                    typeCart = "1";
                    tvTitle.setFunctionText("编辑");
                    cartShoppMoular.setText("结算" + "(" + num + ")");
                    tvMoneyTag.setVisibility(View.VISIBLE);
                    cartMoney.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen becomes visible, so the cart is fetched again and the
        // select-all box is cleared before the fresh data arrives.
        checkBoxAll.setChecked(false);
        LoadingUtil.show(mContext);
        iShop.getCart();
    }

    private void initView() {
        // Removes the default expand arrow; every group is instead expanded in code in
        // showExpandData.
        cartExpandablelistview.setGroupIndicator(null);
    }

    private void showData() {
        showExpandData();
    }

    private void showExpandData() {
        // A new adapter is built for every GET_CART response rather than updating the old one, so
        // every listener below is attached again each time.
        cartExpandAdapter = new CartExpandAdapter(this, cartExpandablelistview, cartListData);
        cartExpandablelistview.setAdapter(cartExpandAdapter);
        // Right after setAdapter every group is collapsed, so the flat item count equals the group
        // count; for example 3 groups give 3, and each is then expanded.
        int groupCount = cartExpandablelistview.getCount();
        for (int i = 0; i < groupCount; i++) {
            cartExpandablelistview.expandGroup(i);
        }
        cartExpandAdapter.setOnItemClickListener(new OnViewItemClickListener() {
            @Override
            public void onItemClick(boolean isCheck, View v, int postion1) {
                cartInfo.getData().get(postion1).setIscheck(isCheck);

                int l = cartInfo.getData().get(postion1).getItem().size();
                for (int i = 0; i < l; i++) {
                    if (cartInfo.getData().get(postion1).getItem().get(i).getStatus().equals("1") || cartInfo.getData().get(postion1).getItem().get(i).getStatus().equals("3")) {
                        cartInfo.getData().get(postion1).getItem().get(i).setIscheck(isCheck);
                    }
                }
                cartExpandAdapter.notifyDataSetChanged();
                showCommodityCalculation();
            }
        });

        cartExpandAdapter.setOnClickListenterModel(new OnClickListenterModel() {
            @Override
            public void onItemClick(boolean isCheck, View v, int postion1, int postion) {
                cartInfo.getData().get(postion1).getItem().get(postion).setIscheck(isCheck);
                int l = cartInfo.getData().get(postion1).getItem().size();
                for (int i = 0; i < l; i++) {
                    if (!cartInfo.getData().get(postion1).getItem().get(i).isIscheck() && (cartInfo.getData().get(postion1).getItem().get(i).getStatus().equals("1") || cartInfo.getData().get(postion1).getItem().get(i).getStatus().equals("3"))) {
                        if (!isCheck) {
                            cartInfo.getData().get(postion1).setIscheck(isCheck);
                        }
                        cartExpandAdapter.notifyDataSetChanged();
                        showCommodityCalculation();
                        return;
                    }else if (i==l-1){
                        cartInfo.getData().get(postion1).setIscheck(isCheck);
                        cartExpandAdapter.notifyDataSetChanged();
                    }
                }
                showCommodityCalculation();
            }
        });

        cartExpandAdapter.setOnClickDeleteListenter(new OnClickDeleteListenter() {
            @Override
            public void onItemClick(View v, int postion1, int postion) {
            }
        });

        cartExpandAdapter.setOnCheckHasGoodsListener(new CartExpandAdapter.OnCheckHasGoodsListener() {
            @Override
            public void onCheckHasGoods(boolean isHasGoods, String goods_id) {
                iShop.getCartPrdDelete(goods_id);
            }
        });

        cartExpandAdapter.setOnAllCheckedBoxNeedChangeListener(new CartExpandAdapter.OnAllCheckedBoxNeedChangeListener() {
            @Override
            public void onCheckedBoxNeedChange(boolean allChecked) {
                checkBoxAll.setChecked(allChecked);
            }
        });

        cartExpandAdapter.setOnClickAddCloseListenter(new OnClickAddCloseListenter() {
            @Override
            public void onItemClick(View v, int status, int groupPosition, int childPostion, int num) {
                if (status == 1) {
                    if (num > 1) {
                        iShop.getCartPrdMins(cartInfo.getData().get(groupPosition).getItem().get(childPostion).getId());
                        cartInfo.getData().get(groupPosition).getItem().get(childPostion).setItem_count(num - 1 + "");
                        cartExpandAdapter.notifyDataSetChanged();
                    }
                } else {
                    iShop.getCartPrdPlus(cartInfo.getData().get(groupPosition).getItem().get(childPostion).getId());
                    cartInfo.getData().get(groupPosition).getItem().get(childPostion).setItem_count(num + 1 + "");
                    cartExpandAdapter.notifyDataSetChanged();
                }
                showCommodityCalculation();
            }
        });
        // Initial totals for the newly loaded data; the calculation returns early if the cart data
        // is null.
        showCommodityCalculation();
    }

    //计算共消费的商品总价和数量
    private void showCommodityCalculation() {
        price = 0.00;
        num = 0;
        // Null data is the empty-cart case from onActionSucc; price and num are already zero, but
        // the labels are left unchanged.
        if (cartInfo.getData() == null) {
            return;
        }
        for (int i = 0; i < cartInfo.getData().size(); i++) {
            for (int j = 0; j < cartInfo.getData().get(i).getItem().size(); j++) {
                // Only checked items with status "1" or "3" count. Count and price are strings
                // parsed with Double.valueOf, and num counts lines, not units: 2 of one item plus
                // 1 of another gives num 2 and price 2 x p1 + p2.
                if (cartInfo.getData().get(i).getItem().get(j).isIscheck() && (cartInfo.getData().get(i).getItem().get(j).getStatus().equals("1") || cartInfo.getData().get(i).getItem().get(j).getStatus().equals("3"))) {
                    double item_count = Double.valueOf(cartInfo.getData().get(i).getItem().get(j).getItem_count());
                    double prices = Double.valueOf(cartInfo.getData().get(i).getItem().get(j).getPrice());
                    price += Double.valueOf(item_count * prices);
                    num++;
                }
            }
        }
        // An exact zero means no priced item is selected; the label still shows num, and the total
        // is written as "¥ 0.0".
        if (price == 0.00) {
            if (typeCart.equals("2")) {
                cartShoppMoular.setText("删除" + "(" + num + ")");
            } else {
                cartShoppMoular.setText("结算" + "(" + num + ")");
            }
            cartMoney.setText("¥ " + 0.0);
            return;
        }

        try {
            // Math.round(price * 100) / 100.0 rounds to cents, for example 10.006 gives 1000.6,
            // rounds to 1001 and ends as 10.01.
            String str = String.valueOf(Math.round(price * 100) / 100.0);
            if (typeCart.equals("2")) {
                cartShoppMoular.setText("删除" + "(" + num + ")");
            } else {
                cartShoppMoular.setText("结算" + "(" + num + ")");
            }
            // The total is rounded to the nearest cent first. The substring includes the
            // dot, so "19.8" gives ".8" (length 2) and prints "19.8", while 3 x 1.15 =
            // 3.4499999999999997 prints "3.45".
            if (str.substring(str.indexOf("."), str.length()).length() > 2) {
                cartMoney.setText("¥ " + str.substring(0, str.indexOf(".") + 3));
            } else {
                cartMoney.setText("¥ " + str.substring(0, str.indexOf(".") + 2));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onActionSucc(Result resultMsg) {
        super.onActionSucc(resultMsg);
        String action = resultMsg.getAction();
        if ("GET_CART".equals(action)) {
            // Caches the result; cartListData is the same list the adapter will show.
            cartInfo = (CartListResult) resultMsg;

            cartListData = cartInfo.getData();
            // A null list means an empty cart: the empty state is shown and the footer and edit
            // action are hidden. showData still runs afterwards, so an adapter is built over the
            // null list.
            if (cartListData == null) {
                stateView.setEmptyResource(R.layout.view_empty);
                stateView.showEmpty();
                stateView.setVisibility(View.VISIBLE);
                llBottomView.setVisibility(View.GONE);
                tvTitle.hideFunction();
            } else {
                tvTitle.showFunction();
                stateView.setVisibility(View.GONE);
                llBottomView.setVisibility(View.VISIBLE);
            }
            showData();
        } else if ("CART_PRD_DELETE".equals(action)) {
            ToastUtil.shortToast(mContext, "删除成功");
            iShop.getCart();
        }
        // Hides the loading indicator after every action, including ones not handled above.
        LoadingUtil.hide();
    }


    @OnClick(R.id.cart_shopp_moular)
    public void onClick() {
        // In edit mode the removal is handed to the adapter.
        if (typeCart.equals("2")) {
            cartExpandAdapter.removeGoods();
        } else {
            if (cartInfo.getData() == null) {
                return;
            } else {
                Gson gson = new Gson();
                ArrayList<String> quantityProduct = new ArrayList<>();
                // Collects the ids of every checked item in every group; this loop applies no
                // status filter.
                for (int i = 0; i < cartInfo.getData().size(); i++) {
                    for (int j = 0; j < cartInfo.getData().get(i).getItem().size(); j++) {
                        if (cartInfo.getData().get(i).getItem().get(j).isIscheck()) {
                            quantityProduct.add(cartInfo.getData().get(i).getItem().get(j).getId());
                        }
                    }
                }
                String classify = gson.toJson(quantityProduct);
                LogUtil.e("1111111111",classify);
                // Gson writes an empty list as "[]", which is the no-selection case; otherwise the
                // JSON array of ids, such as ["12","15"], is passed as classify_id.
                if (classify.equals("[]")) {
                    ToastUtil.shortToast(mContext, "请选择要结算的商品");
                    return;
                }
                Intent intent = new Intent(mContext, ShoppingOrderConfirmActivity.class);
                intent.putExtra("classify_id", classify);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.check_box_all)
    public void doCheckAll() {
        // The CheckBox has already toggled itself when its click fires, so isChecked gives the new
        // state, which is pushed to every item.
        cartExpandAdapter.setupAllChecked(checkBoxAll.isChecked());
        showCommodityCalculation();
    }

    @OnClick(R.id.ll_check_all)
    public void doCheckAllTest() {
        // A tap on the row toggles the box in code, because setChecked does not fire the
        // CheckBox's click listener, and then applies the same update as doCheckAll.
        if (checkBoxAll.isChecked()) {
            checkBoxAll.setChecked(false);
        } else {
            checkBoxAll.setChecked(true);
        }
        cartExpandAdapter.setupAllChecked(checkBoxAll.isChecked());
        showCommodityCalculation();
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    private void setupViewsShow(boolean fullShow) {
    }

}
