/*
 * Test screen for WeChat payment: onCreate asks ICommon for WeChat pay parameters for a recharge
 * of 0.04, and when a result with action PAY_WAY_GET_WECHAT reaches onActionSucc, its pay info
 * goes to PayUtil.doWxpay.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;

@WLayout(layoutId = R.layout.test_activity_pay)
public class TestPayActivity extends BaseActivity {

  ICommon iCommon;

  @BindView(R.id.iv_show)
  ImageView ivShow;

  private PayUtil mPayUtil;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    iCommon = mController.getiCommen(mContext, this);
     iCommon.getPayWayWechat("0.04", "weixin", "recharge", "", "");
    // mPayUtil is created after the request is sent, so this relies on the result being delivered
    // later, not within getPayWayWechat itself.
    mPayUtil = new PayUtil(this);
  }

  @Override
  public void onActionSucc(Result msg) {
    super.onActionSucc(msg);
    if ("PAY_WAY_GET_WECHAT".equals(msg.getAction())) {
      // The cast assumes every result carrying this action is a WechatPayResult.
      WechatPayResult wechatPayResult = (WechatPayResult) msg;
      WXPayInfo wxPayInfo = wechatPayResult.getData().getPay();
      mPayUtil.doWxpay(wxPayInfo);
    }

  }
}
