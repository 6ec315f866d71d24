/*
 * Screen for taking money out of a wish. It reads the wish id from the launching intent and sends
 * the typed amount through IWish. A toast then shows the result message, and the screen closes
 * whether the request succeeds or fails.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IWish;
import com.talrevex.xuanhelp.view.custom.TitleView;

@WLayout(layoutId = R.layout.activity_wish_with_draw)
public class WishDrawMoneyActivity extends BaseActivity {
    String wishId;
    @BindView(R.id.tv_title) TitleView tvTitle;
    @BindView(R.id.iv_tag) ImageView ivTag;
    IWish iWish;
    @BindView(com.talrevex.xuanhelp.R.id.tvn_money) EditText tvnMoney;
    @BindView(com.talrevex.xuanhelp.R.id.cv_view) CardView cvView;
    @BindView(com.talrevex.xuanhelp.R.id.btn_confirm) Button btnConfirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wish id arrives under the "classify_id" key. WishLoverBreakActivity puts it there
        // when it starts this screen.
        wishId = getIntent().getStringExtra("classify_id");
        iWish = mController.getIWish(mContext,this);
    }

    @OnClick(com.talrevex.xuanhelp.R.id.iv_back)
    void doBack(){
        finish();
    }

    @OnClick(com.talrevex.xuanhelp.R.id.btn_confirm)
    void btnConfirm(){
        // Only an empty field is rejected. Any other text, including spaces or non-numeric input,
        // goes to wishTakeMoney unchanged.
        if(tvnMoney.getText().toString().equals("")){
            ToastUtil.shortToast(mContext, "请输入金额");
            return;
        }
        iWish.wishTakeMoney(tvnMoney.getText().toString(),wishId);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        ToastUtil.shortToast(mContext,result.getMsg());
        // Both outcomes close the screen, so the user returns to the previous screen after the
        // toast.
        finish();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext,result.getMsg());
        finish();
    }
}
