/*
 * Collects a text reason and submits an after-sale request for the id passed under "classify_id"
 * through IOrder. Blank input is refused with a toast. Any success result shows a confirmation and
 * closes the screen.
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

@WLayout(layoutId = R.layout.activity_refund)
public class RefundActivity extends BaseActivity {
    @BindView(R.id.etn_content)
    EditText etnContent;
    @BindView(R.id.btn_summit)
    Button btnSummit;
    IOrder iOrder;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("classify_id");
        iOrder = mController.getIOrder(mContext, this);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        this.finish();
    }

    @OnClick(R.id.btn_summit)
    void doBtnSummit() {
        // Trimmed text is both checked and sent, so whitespace-only input counts as empty.
        if (etnContent.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入内容");
        } else {
            iOrder.applyAfter(id, etnContent.getText().toString().trim());
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // There is no check of the action here, so any success result shows this message and
        // finishes.
        ToastUtil.shortToast(mContext, "申请成功，待卖家审核");
        finish();
    }
}
