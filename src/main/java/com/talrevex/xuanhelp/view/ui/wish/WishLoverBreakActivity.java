/*
 * Screen for a lover-wish pairing that offers three actions: break up, withdraw the wallet
 * balance, or file a complaint. onCreate reads the ids and the balance string from the intent. It
 * then styles the two action views so that only one of them looks active. If the balance is
 * "0.00", break-up gets the red style and withdraw turns grey; otherwise the styles are swapped.
 * Results from the break-up request come back through onActionSucc and onActionFail as toasts.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IWish;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;

@WLayout(layoutId = R.layout.activity_lover_break)
public class WishLoverBreakActivity extends BaseActivity {
    @BindView(com.talrevex.xuanhelp.R.id.tv_take_out) TextView tvTakeOut;
    @BindView(R.id.btn_breakup)
    TextView btnBreakup;
    @BindView(com.talrevex.xuanhelp.R.id.tv_complain) TextView tvComplain;
    IWish iWish;
    String wishId;
    String loverId;
    String totalMoney;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Three extras are needed: "wishId" for the wish, "classify_name" for the balance text,
        // and "classify_id" for the lover id.
        wishId = getIntent().getStringExtra("wishId");
        totalMoney = getIntent().getStringExtra("classify_name");
        loverId = getIntent().getStringExtra("classify_id");
        iWish = mController.getIWish(mContext,this);
        // This is an exact text match. "0.00" selects the empty-wallet styling, while "0" or "0.0"
        // take the else branch. The extra must be present, because calling equals on null throws.
        if(totalMoney.equals("0.00")){
            tvTakeOut.setBackgroundResource(com.talrevex.xuanhelp.R.drawable._bg_gray_round);
            tvTakeOut.setTextColor(getResources().getColor(com.talrevex.xuanhelp.R.color.gray_sliver));
            btnBreakup.setBackgroundResource(com.talrevex.xuanhelp.R.drawable.rs_select_btn_red);
            btnBreakup.setTextColor(getResources().getColor(com.talrevex.xuanhelp.R.color.white));
        }else {
            btnBreakup.setBackgroundResource(com.talrevex.xuanhelp.R.drawable._bg_gray_round);
            btnBreakup.setTextColor(getResources().getColor(com.talrevex.xuanhelp.R.color.gray_sliver));
            tvTakeOut.setBackgroundResource(com.talrevex.xuanhelp.R.drawable.rs_select_btn_red);
            tvTakeOut.setTextColor(getResources().getColor(com.talrevex.xuanhelp.R.color.white));
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only the break-up action shows its success message; other successful actions show
        // nothing here.
        if ("WISH_BREAK_SENT".equals(result.getAction())) {
            ToastUtil.shortToast(mContext, result.getMsg());
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    @OnClick(com.talrevex.xuanhelp.R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.tv_complain)
    void doComplain(){
        Intent intent = new Intent(mContext, ComplainMainActivity.class);
        // The complaint screen receives the wish id with the fixed category "lover" under the same
        // classify keys.
        intent.putExtra("classify_id", wishId);
        intent.putExtra("classify_name","lover");
        startActivity(intent);
    }

    @OnClick(R.id.btn_breakup)
    void doBreakUp() {
        // The request is sent whatever the balance is; the grey styling on a non-zero balance only
        // changes how the view looks.
        iWish.wishLoverBreakSent(loverId,wishId);
    }


    @OnClick(com.talrevex.xuanhelp.R.id.tv_take_out)
    void tvTakeOut(){
        // Uses the same "0.00" test as onCreate, so an empty wallet shows a toast instead of
        // opening the withdraw screen.
        if(totalMoney.equals("0.00")){
            ToastUtil.shortToast(mContext, "钱包里没有钱啦");
            return;
        }
        Intent intent = new Intent(mContext, WishDrawMoneyActivity.class);
        // The withdraw screen reads this value back as its wish id.
        intent.putExtra("classify_id", wishId);
        startActivity(intent);
    }


}
