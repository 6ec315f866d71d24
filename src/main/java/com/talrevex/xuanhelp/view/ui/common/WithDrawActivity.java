/*
 * Edits the account used for withdrawals. onCreate prefills the Alipay and bank fields from the
 * WithDrawData passed in the Intent and marks the stored choice. Two row clicks switch the type
 * field between "alipay" and "bank" and swap the check images to match. Commit sends all five text
 * fields plus type through ICommon. onActionSucc shows a toast and closes the screen, while
 * onActionFail shows the result's message and leaves the form open.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.WithDrawData;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;

@WLayout(layoutId = R.layout.activity_with_draw)
public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.etn_account_alipay)
    EditText etnAccountAlipay;
    @BindView(R.id.etn_real_name_alipay)
    EditText etnRealNameAlipay;
    @BindView(R.id.tv_default_bank)
    TextView tvDefaultBank;
    @BindView(R.id.etn_real_name_bank)
    EditText etnRealNameBank;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.etn_account_bank)
    EditText etnAccountBank;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.etn_address_bank)
    EditText etnAddressBank;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    /**
     * Obtained from mController in onCreate. It is used only by doCommit.
     */
    ICommon iCommon;
    WithDrawData wishDetailData;
    /**
     * Only "alipay" or "bank" are ever assigned. It starts as "alipay" and always matches the
     * checked image.
     */
    String type = "alipay";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iCommon = mController.getiCommen(mContext, this);
        // The "classify_id" extra must hold a WithDrawData. Its choice and its five account
        // strings must all be non-null, because equals is called on each of them below.
        wishDetailData = (WithDrawData) getIntent().getSerializableExtra("classify_id");
        String alipay_account = wishDetailData.getAlipay_account();
        String alipay_name = wishDetailData.getAlipay_name();
        String bank_account = wishDetailData.getBank_account();
        String bank_name = wishDetailData.getBank_name();
        String bank_address = wishDetailData.getBank_address();
        String choice = wishDetailData.getChoice();
        // Any choice other than "bank" selects Alipay. For example, an empty choice or "card" both
        // lead to the else branch and check Alipay.
        if (choice.equals("alipay")) {
            type = "alipay";
            ivAlipay.setImageResource(R.mipmap.vote_check_yes);
            ivBank.setImageResource(R.mipmap.vote_check_no);
        } else if (choice.equals("bank")) {
            type = "bank";
            ivBank.setImageResource(R.mipmap.vote_check_yes);
            ivAlipay.setImageResource(R.mipmap.vote_check_no);
        } else {
            type = "alipay";
            ivAlipay.setImageResource(R.mipmap.vote_check_yes);
            ivBank.setImageResource(R.mipmap.vote_check_no);
        }
        // Empty stored values leave the field as the layout defines it, so any hint stays visible.
        if (!alipay_account.equals("")) {
            etnAccountAlipay.setText(alipay_account);
        }
        if (!alipay_name.equals("")) {
            etnRealNameAlipay.setText(alipay_name);
        }
        if (!bank_account.equals("")) {
            etnAccountBank.setText(bank_account);
        }
        if (!bank_name.equals("")) {
            etnRealNameBank.setText(bank_name);
        }
        if (!bank_address.equals("")) {
            etnAddressBank.setText(bank_address);
        }

    }

    @OnClick(R.id.rl_alipay)
    void doAlipay() {
        type = "alipay";
        ivAlipay.setImageResource(R.mipmap.vote_check_yes);
        ivBank.setImageResource(R.mipmap.vote_check_no);
    }

    @OnClick(R.id.rl_bank)
    void doBank() {
        type = "bank";
        ivBank.setImageResource(R.mipmap.vote_check_yes);
        ivAlipay.setImageResource(R.mipmap.vote_check_no);
    }

    @OnClick(R.id.btn_commit)
    void doCommit() {
        // All five fields are sent whichever method is selected, and type tells which one is
        // selected.
        iCommon.setWithDrawAccount(etnAccountBank.getText().toString(),
                etnRealNameBank.getText().toString(), etnAddressBank.getText().toString(), etnAccountAlipay.getText().toString(),
                etnRealNameAlipay.getText().toString(), type);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        ToastUtil.shortToast(mContext, "设置成功");
        finish();
    }

    @Override
    public void onActionFail(Result result) {
        // On failure the screen stays open with its input intact, and the result's message is
        // shown.
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
