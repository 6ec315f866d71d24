/*
 * Collects free-text feedback and sends it through the ICommon object that onCreate gets from the
 * base class controller. When a success result reaches onActionSucc, the screen shows a toast and
 * closes. The companion binding class wires up the views and click handlers.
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
import com.talrevex.xuanhelp.view.business.ICommon;

@WLayout(layoutId = R.layout.activity_feed_back)
public class FeedBackActivity extends BaseActivity{

    @BindView(R.id.etn_content)
    EditText etnContent;
    @BindView(R.id.btn_summit)
    Button btnSummit;

    ICommon iCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once per activity, with the activity itself as the second argument; doBtnSummit
        // relies on it being set before any click.
        iCommon = mController.getiCommen(mContext,this);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_summit)
    void doBtnSummit() {
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "", so the toast
        // shows and no request is sent.
        if(etnContent.getText().toString().trim().equals("")){
            ToastUtil.shortToast(mContext,"请输入内容");
            return;
        }
        // Only the trimmed text is sent, so leading and trailing spaces never reach the request.
        iCommon.feedBackInfo(etnContent.getText().toString().trim());
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        ToastUtil.shortToast(mContext,"反馈成功");
        // This is the only place the screen finishes, so it stays open with the text intact until
        // a success result arrives.
        finish();
    }
}
