/*
 * Screen with two actions: back closes it, and the send button opens MyStoreActivity and then
 * finishes, so going back from MyStoreActivity does not return here.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.ui.shopping.mystore.MyStoreActivity;

@WLayout(layoutId = R.layout.activity_shopping_store_create_succ)
public class ShoppingStoreSuccActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    //跳转到我的店铺
    @OnClick(R.id.btn_sent)
    void doSent() {
        Intent intent = new Intent(mContext, MyStoreActivity.class);
        startActivity(intent);
        finish();
    }
}
