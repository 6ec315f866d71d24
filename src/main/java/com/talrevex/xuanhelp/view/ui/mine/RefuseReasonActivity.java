/*
 * Collects a typed reason and submits it through the order business object, then closes the screen
 * once a success reply arrives. onCreate reads the id from the launching intent and fetches IOrder
 * from mController, and the submit click uses both.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IOrder;

@WLayout(layoutId = R.layout.activity_refuse_reason)
public class RefuseReasonActivity extends BaseActivity {
    @BindView(R.id.etn_content)
    EditText etnContent;
    @BindView(R.id.btn_summit)
    Button btnSummit;
    IOrder iOrder;
    String id;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes from the "classify_id" extra; if the launcher did not set it, id stays null and is
        // passed along as is.
        id = this.getIntent().getStringExtra("classify_id");
        iOrder = mController.getIOrder(mContext, this);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_summit)
    void doBtnSummit() {
        // Whitespace-only text counts as empty, so nothing is sent; otherwise the trimmed text is
        // what gets submitted.
        if (etnContent.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入内容");
        } else {
            iOrder.replyApplyAfter("2", etnContent.getText().toString().trim(), id);
        }
    }

    @Override
    public void onActionSucc(Result result) {
        // Every success reply closes the screen, because no action is checked here.
        super.onActionSucc(result);
        ToastUtil.shortToast(mContext, "提交成功");
        finish();
    }
}
