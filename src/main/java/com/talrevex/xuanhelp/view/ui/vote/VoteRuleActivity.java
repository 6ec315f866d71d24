/*
 * Lets the user edit a vote's rule text and hands it back without saving it anywhere. onCreate
 * fills the box from the intent extra "id" when that extra is not empty. The title bar's confirm
 * button posts the text as a RuleChangeEvent on EventBus and closes the screen, so whichever
 * subscriber listens for that event takes the result. The back icon closes the screen without
 * posting anything.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.RuleChangeEvent;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.TitleView;

import io.rong.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_vote_rule)
public class VoteRuleActivity extends BaseActivity {
    @BindView(R.id.etn_content)
    EditText etnContent;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.cv_view)
    CardView cvView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra("id");
        // An empty extra leaves the box as the layout defines it, rather than overwriting it with
        // "".
        if(!content.equals("")){
            etnContent.setText(content);
        }
        tvTitle.setFunctionText("确定");
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Blank input keeps the screen open and shows a toast, so no event carries empty
                // rules.
                if(etnContent.getText().toString().equals("")){
                    ToastUtil.shortToast(mContext,"请输入活动规则");
                }else{
                    EventBus.getDefault().post(new RuleChangeEvent(etnContent.getText().toString()));
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }
}
