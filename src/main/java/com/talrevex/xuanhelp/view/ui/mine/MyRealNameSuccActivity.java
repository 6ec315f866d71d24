/*
 * Shows the user's verified real name and ID number. onCreate asks the ICommon object from
 * mController for the authentication record, and the reply comes back through onActionSucc or
 * onActionFail. Only results tagged AUTHENTICATION_SUCC fill the name and code labels; a failure
 * shows the result's message as a toast.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.AuthData;
import com.talrevex.xuanhelp.model.AuthResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;

@WLayout(layoutId = R.layout.activity_real_name_succ)
public class MyRealNameSuccActivity extends BaseActivity {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;

    ICommon iCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iCommon = mController.getiCommen(mContext, this);
        // The reply is not returned here; it is delivered through onActionSucc or onActionFail
        // below.
        iCommon.getAuthenticationSucc("", "");
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // The action is checked before the cast, because this callback can receive other result
        // types, and casting those to AuthResult would throw.
        if ("AUTHENTICATION_SUCC".equals(result.getAction())) {
            AuthData data = ((AuthResult) result).getData();
            String name = data.getRealname();
            String code = data.getIdcard();
            tvName.setText("姓名：" + name);
            tvCode.setText("身份证号：" + code);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
