/*
 * Runs the withdrawal screen: it shows a balance passed in by intent, loads the saved payout
 * account on every resume through ICommon, and checks the typed amount before submitting it.
 * Results for both requests come back to onActionSucc, which tells them apart by their action
 * string. The choice field links the two requests: it stays empty, and submitting is refused,
 * until an OPEN_WITH_DRAW_PAGE result has filled it. A successful WITH_DRAW_MONEY result closes
 * the screen.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.WishDrawResult;
import com.talrevex.xuanhelp.model.common.entity.WithDrawData;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.common.WithDrawActivity;
import com.talrevex.xuanhelp.view.ui.common.WithDrawListActivity;

@WLayout(layoutId = R.layout.activity_my_withdraw)
public class MyWithdrawCashActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tvn_money)
    EditText tvnMoney;
    @BindView(R.id.btn_charge)
    Button btnCharge;
    @BindView(R.id.cv_view)
    CardView cvView;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_change_channel)
    RelativeLayout rlChangeChannel;
    @BindView(R.id.tv_left_money)
    TextView tvLeftMoney;
    /**
     * Last page data received; it is null until the first OPEN_WITH_DRAW_PAGE result, and it is
     * forwarded as-is to WithDrawActivity.
     */
    WithDrawData wishDetailData;
    ICommon iCommon;
    /**
     * Balance kept as the raw intent string; it is shown in the label and copied into the amount
     * field, and never parsed.
     */
    String leftMoney;
    /**
     * Starts empty so btnCharge treats the payout account as unset until a page result replaces it
     * with getChoice().
     */
    String choice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The balance travels under the "classify_id" extra key.
        leftMoney = getIntent().getStringExtra("classify_id");
        iCommon = mController.getiCommen(mContext, this);
        tvTitle.setFunctionText("提现记录");
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                Intent intent = new Intent(mContext, WithDrawListActivity.class);
                startActivity(intent);
            }
        });
        tvLeftMoney.setText("当前余额 " + leftMoney + " 元 ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume rather than once in onCreate, so coming back from
        // WithDrawActivity refreshes the account line and choice.
        iCommon.openWithDrawPage();
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        this.finish();
    }

    @OnClick(R.id.ll_take_all)
    void doAll() {
        tvnMoney.setText(leftMoney);
    }

    @OnClick(R.id.rl_change_channel)
    void doChannelChange() {
        Intent intent = new Intent(mContext, WithDrawActivity.class);
        // Passes the whole WithDrawData object under "classify_id"; a tap before the first page
        // result sends null.
        intent.putExtra("classify_id", wishDetailData);
        startActivity(intent);
    }

    @OnClick(R.id.btn_charge)
    void btnCharge() {
        // The checks run in order: account set, text non-empty, text parses, value positive. For
        // example "abc" fails to parse, "0" and "-5" parse to values that are not positive, and
        // "12.50" passes.
        if (choice.equals("")) {
            ToastUtil.shortToast(mContext, "您还为设置提款账号，请先设置提款账号");
            return;
        }
        // Only exactly empty text is caught here; whitespace-only text reaches parseDouble, which
        // trims it to empty and throws, giving the same toast.
        if (tvnMoney.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入金额");
            return;
        }

        double amount;
        try {
            amount = Double.parseDouble(tvnMoney.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.shortToast(mContext, "请输入金额");
            return;
        }
        if (amount <= 0) {
            ToastUtil.shortToast(mContext, "提现金额不能小于0");
            return;
        }
        // Sends the typed text rather than the parsed double, so "12.50" goes out exactly as
        // entered.
        iCommon.withDrawMoney(tvnMoney.getText().toString(), choice);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("OPEN_WITH_DRAW_PAGE".equals(action)) {
            wishDetailData = ((WishDrawResult) result).getData();
            // Any non-empty choice enables submitting, but only "alipay" and "bank" update the
            // account line; other values leave its text as it was.
            choice = wishDetailData.getChoice();
            if (choice.equals("alipay")) {
                tvAccount.setTextColor(getResources().getColor(R.color.gray_dark));
                tvAccount.setText("提至支付宝-" + wishDetailData.getAlipay_account());
            } else if (choice.equals("bank")) {
                tvAccount.setTextColor(getResources().getColor(R.color.gray_dark));
                tvAccount.setText("提至银行卡-" + wishDetailData.getBank_account());
            }
        } else if ("WITH_DRAW_MONEY".equals(action)) {
            ToastUtil.shortToast(mContext, "提现申请成功,待审核");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // A failure only shows the server message; choice and the fields keep their earlier
        // values.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
