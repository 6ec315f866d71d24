/*
 * Lets a store ship one order. onCreate reads the order id from the "classify_id" intent extra and
 * asks IShop for the order's shipping details. onActionSucc fills the product list and receiver
 * address when the "ORDER_SENT" result arrives. The user picks shipping with an express (type "1",
 * which needs a tracking number and a company) or without one (type "2"). The chosen company
 * arrives as an ExpressEvent through EventBus. doBottom checks the inputs and submits through
 * iShop.orderSentCommit; the "ORDER_SENT_COMMITE" result shows a toast and closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.ExpressEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.UserAddress;
import com.talrevex.xuanhelp.model.order.OrderStoreDetailResult;
import com.talrevex.xuanhelp.model.order.entity.OrderStoreDetailData;
import com.talrevex.xuanhelp.model.order.entity.ProductData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.photo.TestUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.common.ExpressListActivity;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_order_delivery)
public class OrderDeliveryActivity extends BaseActivity {
    /**
     * Starts with an empty list and gets the order's items from the ORDER_SENT result. It is built
     * in initAdapter and must exist before onActionSucc calls setList on it.
     */
    WBaseRecyclerAdapter<ProductData> wBaseRecyclerAdapter;
    @BindView(R.id.rlv_prd)
    RecyclerView rlvPrd;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.ll_delivery_no)
    LinearLayout llDeliveryNo;
    @BindView(R.id.rl_bottom)
    Button rlBottom;
    @BindView(R.id.ll_detail_delivery)
    LinearLayout llDetailDelivery;
    @BindView(R.id.etn_number)
    EditText etnNumber;
    /**
     * Obtained in onCreate from mController. Both the detail load and the commit go through it,
     * and their results come back via onActionSucc and onActionFail.
     */
    IShop iShop;
    String orderId;// 订单id
    String type = "1";// "1"为填写快递信息发货,"2"为无需快递
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Stays empty until an ExpressEvent arrives; doBottom treats the empty string as "no company
     * chosen".
     */
    String exPressId = "";// 快递id
    @BindView(R.id.rl_express_company_choice)
    RelativeLayout rlExpressCompanyChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passed unchanged to both orderSent and orderSentCommit, so both calls refer to the same
        // order.
        orderId = getIntent().getStringExtra("classify_id");
        iShop = mController.getiShop(mContext, this);
        iShop.orderSent(orderId);
        TestUtil t=new TestUtil();
        t.getPicList();
        // The adapter is created here and attached just below; the list gets its rows only after
        // the ORDER_SENT result sets them.
        initAdapter();
        rlvPrd.setLayoutManager(new LinearLayoutManager(mContext));
        rlvPrd.setAdapter(wBaseRecyclerAdapter);
        // Nested scrolling is off, so the list does not scroll on its own inside the enclosing
        // page.
        rlvPrd.setNestedScrollingEnabled(false);
        // Paired with the unregister in onDestroy. onEvent below receives ExpressEvent posts only
        // while this registration is active.
        EventBus.getDefault().register(mContext);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);


    }

    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ProductData>(mContext, new ArrayList<ProductData>(), R.layout.item_order_detail) {
            // Binds one product row: the image comes via UriUtil.getImage, then the name, the
            // price after a "¥ " prefix, the quantity as "x n", and the model. The refund button
            // in the item layout is hidden on this screen.
            @Override
            public void convert(ViewHolder holder, ArrayList<ProductData> t, int position) {
                super.convert(holder, t, position);
                String theme_img = t.get(position).getTheme_img();// 主题图片
                String item_name = t.get(position).getItem_name();// 条目标题
                String price = t.get(position).getPrice();// 单价
                String buy_number = t.get(position).getBuy_number();// 购买数量
                String sku_name = t.get(position).getSku_name();// 型号
                t.get(position).getStatus();
                SimpleDraweeView sdv_pic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                TextView tv_sku_id = (TextView) holder.getView(R.id.tv_sku_id);
                TextView tv_count = (TextView) holder.getView(R.id.tv_count);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                Button btn_refund = (Button) holder.getView(R.id.btn_refund);
                btn_refund.setVisibility(View.GONE);
                tv_name.setText(item_name);
                tv_price.setText("¥ " + price);
                tv_count.setText("x " + buy_number);
                tv_sku_id.setText("型号：" + sku_name);
                sdv_pic.setImageURI(UriUtil.getImage(theme_img));
            }
        };

    }

    @OnClick(R.id.rl_bottom)
    void doBottom() {
        // For type "1", both the trimmed tracking number and exPressId must be non-empty, or a
        // toast is shown and nothing is sent. Type "2" skips both checks and still sends whatever
        // the number field holds, for example an empty string.
        if (type.equals("1")) {
            if (etnNumber.getText().toString().trim().equals("")) {
                ToastUtil.shortToast(mContext, "请输入快递单号");
                return;
            }
            if (exPressId.equals("")) {
                ToastUtil.shortToast(mContext, "请选择快递公司");
                return;
            }

        }
        iShop.orderSentCommit(orderId, type, etnNumber.getText().toString().trim(), exPressId);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.rl_express_company_choice)
    void doExpressList() {
        startActivity(new Intent(mContext, ExpressListActivity.class));
    }

    /**
     * The two option handlers keep type and the visible state in step: each shows its own check
     * mark, hides the other one, and shows or hides the express detail section.
     */
    @OnClick(R.id.ll_delivery)
    void doDelivery() {
        type = "1";
        ivYes.setVisibility(View.VISIBLE);
        ivNo.setVisibility(View.GONE);
        llDetailDelivery.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_delivery_no)
    void doDelievryNo() {
        type = "2";
        ivNo.setVisibility(View.VISIBLE);
        ivYes.setVisibility(View.GONE);
        llDetailDelivery.setVisibility(View.GONE);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // The cast relies on this action carrying an OrderStoreDetailResult. If ListUtil reports
        // the item list empty, the adapter keeps its current rows.
        if ("ORDER_SENT".equals(action)) {// 发货页的订单详情
            OrderStoreDetailData data = ((OrderStoreDetailResult) result).getData();
            ArrayList<ProductData> list = data.getItems();
            if (!ListUtil.isEmpty(list)) {
                wBaseRecyclerAdapter.setList(list);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
            UserAddress userAddress = data.getAddress();
            tvName.setText("收货人：" + userAddress.getReceive_name() + "    ");
            tvPhone.setText(userAddress.getReceive_tel());
            // Joins the four address parts with no separator, in order: province, city, county,
            // then street address.
            address.setText(userAddress.getReceive_province() + userAddress.getReceive_city() + userAddress.getReceive_county() + userAddress.getReceive_address());
        } else if ("ORDER_SENT_COMMITE".equals(action)) {// 发货成功后
            ToastUtil.shortToast(mContext,"发货成功");
            finish();
        }

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }

    /**
     * EventBus callback for the chosen express company. It stores the id that doBottom needs for
     * type "1" and shows the company name. It does not change type.
     */
    public void onEvent(ExpressEvent e) {
        exPressId = e.getId();
        String name = e.getName();
        tvExpressName.setText(name);
        LogUtil.e("fdsafsafsa", exPressId + name);
    }


}
