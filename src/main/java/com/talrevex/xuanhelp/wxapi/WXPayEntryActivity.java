/*
 * Receives a WeChat payment result through the OpenSDK event handler and relays its error code to
 * the rest of the app as a broadcast. onCreate builds an IWXAPI and hands it the launching intent,
 * and the SDK then calls onReq or onResp on this activity. Only onResp forwards anything.
 */
package com.talrevex.xuanhelp.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;

/**
 * 说明：微信支付回调结果页面
 */
@WLayout(layoutId = -2)
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent dispatches the intent's payload to onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
        LogUtil.e(TAG,"进入微信回调页面");
    }
    @Override
    public void onReq(BaseReq req) {
        LogUtil.e("onReq","微信：onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        // The receiver must register for "action.wxpay" and read the code from extra "1".
        LogUtil.e(TAG,"微信：onResp");
        Intent intent=new Intent();
        intent.setAction("action.wxpay");
        // Limiting the broadcast to this app's package keeps other apps from receiving it.
        intent.setPackage(getPackageName());
        intent.putExtra("1", resp.errCode);
        LogUtil.e(TAG,"payEntry:"+"");
        sendBroadcast(intent);
        // Finishing right after broadcasting keeps this screen from staying open once the result
        // is sent.
        finish();
    }
}
