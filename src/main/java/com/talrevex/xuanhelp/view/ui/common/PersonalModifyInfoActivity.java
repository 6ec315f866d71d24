/*
 * Edits the remark name, company and phone the user keeps for an IM friend. onCreate reads the
 * friend id and the current values from the intent and pre-fills the three fields. It also wires
 * the title bar's function button to submit the change through the IIMRongCould object obtained
 * from mController. The screen closes when a result with action IM_FRIEND_REMARK reaches
 * onActionSucc.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.TitleView;

/**
 * 修改好友 备注信息
 */
@WLayout(layoutId = R.layout.activity_personal_modify_info)
public class PersonalModifyInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TitleView tvTitle;

    @BindView(R.id.etn_remark_name)
    EditText etnRemarkName;

    @BindView(R.id.etn_remark_company)
    EditText etnRemarkCompany;

    @BindView(R.id.etn_remark_phone)
    EditText etnRemarkPhone;

    IIMRongCould iimRongCould;

    String imID,remark_company,remark_tel,remark_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These keys must match the ones PersonalMoreActivity.doRemark puts: classify_id carries
        // the IM id and classify_name carries the remark name.
        imID = getIntent().getStringExtra("classify_id");
        remark_name = getIntent().getStringExtra("classify_name");
        remark_company = getIntent().getStringExtra("company");
        remark_tel = getIntent().getStringExtra("tel");

        // Null or empty extras are skipped, so the field keeps its layout default.
        if(!TextUtils.isEmpty(remark_name)){
            etnRemarkName.setText(remark_name);
        }
        if(!TextUtils.isEmpty(remark_company)){
            etnRemarkCompany.setText(remark_company);
        }
        if(!TextUtils.isEmpty(remark_tel)){
            etnRemarkPhone.setText(remark_tel);
        }

        tvTitle.setFunctionText("完成");
        iimRongCould= mController.getIimRongCould(mContext, this);

        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Blocks submission only when all three trimmed fields are empty; for example,
                // name "  " with company "Acme" passes.
                if(etnRemarkName.getText().toString().trim().equals("") && etnRemarkCompany.getText().toString().trim().equals("") && etnRemarkPhone.getText().toString().trim().equals("")){
                    ToastUtil.shortToast(mContext,"请选择要修改的备注信息");
                    return;
                }
                // All three trimmed values are sent, so a blank field goes out as an empty string
                // instead of being left out.
                iimRongCould.getPersonalModifyChange(imID,etnRemarkName.getText().toString().trim(),etnRemarkCompany.getText().toString().trim(),etnRemarkPhone.getText().toString().trim());
            }
        });

    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Other actions that reach this callback are ignored here after the base handling.
        if("IM_FRIEND_REMARK".equals(result.getAction())){
            ToastUtil.shortToast(mContext,"修改成功");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }

}
