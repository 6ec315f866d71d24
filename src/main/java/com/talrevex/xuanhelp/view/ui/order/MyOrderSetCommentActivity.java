/*
 * Shows an order's products as a vertical list, taking the product list from the starting intent
 * and drawing each entry with the item_prd_order row layout. onCreate builds an adapter whose
 * convert fills one row from one OrderPrdData. It then attaches the adapter with a linear layout
 * manager and passes it the list only when the list has items. The back button finishes the
 * screen.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.order.entity.OrderPrdData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_my_order_set_comment)
public class MyOrderSetCommentActivity extends BaseActivity {

    /**
     * Must already be bound when onCreate reaches setLayoutManager, or that call fails on null.
     */
    @BindView(R.id.rcv_product)
      RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The product list arrives under the extra key "classify_id"; a value of another type
        // makes this unchecked cast throw ClassCastException.
        ArrayList<OrderPrdData> list = (ArrayList<OrderPrdData>) getIntent().getSerializableExtra("classify_id");

        // The adapter starts with its own empty list, so the screen shows no rows until setList
        // below replaces it.
        WBaseRecyclerAdapter adapter = new WBaseRecyclerAdapter<OrderPrdData>(mContext, new ArrayList<>(),R.layout.item_prd_order) {
            @Override
            public void convert(ViewHolder holder, ArrayList<OrderPrdData> arrayList, int position) {
                super.convert(holder, arrayList, position);
                OrderPrdData bean = arrayList.get(position);
                String theme_img = bean.getTheme_img();
                String item_name = bean.getItem_name();
                String sku_name = bean.getSku_name();
                String price = bean.getPrice();
                String buy_number = bean.getBuy_number();
                bean.getId();
                bean.getStatus();

                SimpleDraweeView sdvHeader = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                sdvHeader.setImageURI(UriUtil.getImage(SPUser.getAvatar(MyOrderSetCommentActivity.this.mContext)));
                TextView tvName = (TextView) holder.getView(R.id.tv_name);

                TextView tvSku = (TextView) holder.getView(R.id.tv_sku);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvSales = (TextView) holder.getView(R.id.tv_sales);
                LinearLayout llClick = (LinearLayout) holder.getView(R.id.ll_click);

                // Prices and counts are shown as the received strings with fixed prefixes, e.g.
                // price "12.50" and buy_number "2" give "¥ 12.50" and "x2".
                sdvHeader.setImageURI(UriUtil.getImage(theme_img));
                tvName.setText(item_name);
                tvSku.setText("型号:" + sku_name);
                tvPrice.setText("¥ " + price);
                tvSales.setText("x" + buy_number);

            }
        };
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext) {
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // When there are no products the adapter keeps its empty list and nothing is drawn.
        if(!ListUtil.isEmpty(list)) {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
