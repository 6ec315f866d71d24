/*
 * Edits a prize text, pre-filled from the "id" extra. The title bar's "确定" button refuses empty
 * input with a toast. Otherwise it posts a PrizeChangeEvent with the text and closes, and screens
 * registered on EventBus receive the new value.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.PrizeChangeEvent;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.TitleView;

import io.rong.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_vote_prize)
public class VotePrizeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.cv_view)
    CardView cvView;
    @BindView(R.id.etn_content)
    EditText etnContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty extra pre-fills the editor; an empty one leaves it blank.
        String id = getIntent().getStringExtra("id");
        if(!id.equals("")){
            etnContent.setText(id);
        }

        tvTitle.setFunctionText("确定");
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Posting happens before finish, so subscribers get the text as this screen
                // closes.
                if(etnContent.getText().toString().equals("")){
                    ToastUtil.shortToast(mContext, "请输入奖项");
                }else{
                    EventBus.getDefault().post(new PrizeChangeEvent(etnContent.getText().toString()));
                    finish();
                }
            }
        });

    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
