/*
 * Activity that leaves all callback handling to the inherited AuthActivity and only adds an
 * error-level log entry when it is created and whenever a new intent is delivered.
 */
package com.talrevex.xuanhelp.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talrevex.xuanhelp.util.LogUtil;

import tech.jianyue.auth.AuthActivity;

public class WXEntryActivity extends AuthActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The superclass call runs first so AuthActivity handles the launching intent before
        // logging.
        super.onCreate(savedInstanceState);
        LogUtil.e("fadsfdsafdsafsda22","fdasfdsafsadfasf");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e("fadsfdsafdsafsda1","fdasfdsafsadfasf");
    }
}
