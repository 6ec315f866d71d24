/*
 * Shows a privacy screen whose layout is named by the WLayout annotation; its only behavior is
 * closing itself when the back icon is clicked.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.os.Bundle;

import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;

@WLayout(layoutId = R.layout.activity_my_privacy)
public class MyPrivacyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
