/*
 * Add-product screen whose layout comes from the WLayout annotation; onCreate only defers to
 * BaseActivity and adds no behavior.
 */
package com.talrevex.xuanhelp.view.ui.shopping.mystore;

import android.os.Bundle;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;

/**
 * 我的店铺 - 添加商品
 */
@WLayout(layoutId = R.layout.activity_my_shop_add_prd)
public class MyStorePrdAddActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
