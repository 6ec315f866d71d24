/*
 * Screen for writing a supplementary note. An existing note arrives in the "classify_id" intent
 * extra and prefills the EditText. Either the title bar's function button or the send button posts
 * the note as a MoreInfoEvent on the EventBus and closes the screen. Both paths apply the same
 * rule: text that is empty after trimming shows a prompt toast and keeps the screen open.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.MoreInfoEvent;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.TitleView;

import io.rong.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_vote_multiple_more_info)
public class VoteMultipleMoreInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.cv_view)
    CardView cvView;

    String moreInfo;
    @BindView(R.id.btn_sent)
    Button btnSent;
    @BindView(R.id.tvn_info)
    EditText tvnInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moreInfo = getIntent().getStringExtra("classify_id");
        // Only a non-empty note is written into the field, so an empty extra leaves the field as
        // the layout defines it.
        if(!moreInfo.equals("")){
            tvnInfo.setText(moreInfo);
        }

        tvTitle.setFunctionText("确定");
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                if(tvnInfo.getText().toString().trim().equals("")){
                    ToastUtil.shortToast(mContext,"请输入补充说明");
                }else{
                    // The posted text is the untrimmed field content; trimming is used only for
                    // the emptiness check, so " a " is sent with its spaces.
                    EventBus.getDefault().post(new MoreInfoEvent(tvnInfo.getText().toString()));
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }

    @OnClick(R.id.btn_sent)
    void doSent(){
        if(tvnInfo.getText().toString().trim().equals("")){
            ToastUtil.shortToast(mContext,"请输入补充说明");
        }else{
            EventBus.getDefault().post(new MoreInfoEvent(tvnInfo.getText().toString()));
            finish();
        }
    }
}
