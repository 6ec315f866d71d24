/*
 * Shows the order-success screen, whose layout comes from the WLayout annotation, and handles its
 * three taps: the back icon and the back text both close the screen, while the check-order text
 * opens the order list.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.ui.order.MyOrderActivity;

@WLayout(layoutId = R.layout.activity_order_succ)
public class OrderSuccActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_check_order)
    TextView tvCheckOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.tv_back)
    void doBackLink() {
        finish();
    }

    @OnClick(R.id.tv_check_order)
    void doCheckOrder(){
        // The screen finishes after starting the order list, so going back from the list skips
        // this page.
        startActivity(new Intent(mContext, MyOrderActivity.class));
        finish();
    }
}
