/*
 * Collects a refusal reason for a vote review and sends it to the server. onCreate gets an IVote
 * from the base class's mController and reads the item id from the intent extra "id". The title
 * bar's confirm button then passes that id and the typed text to voteVerifyDeny. The reply arrives
 * later in onActionSucc, which reacts only to the "VOTE_REFUSE" action: it shows a toast, posts
 * the reason as a RuleChangeEvent on EventBus and closes the screen.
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
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.custom.TitleView;

import io.rong.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_vote_refuse_reason)
public class VoteRefuseReasonActivity extends BaseActivity{
    @BindView(R.id.etn_content)
    EditText etnContent;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.cv_view)
    CardView cvView;
    IVote iVote;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed in alongside the context, and its onActionSucc override is where
        // the deny result is handled.
        iVote = mController.getIVote(mContext,this);
        id = getIntent().getStringExtra("id");
        tvTitle.setFunctionText("确定");
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Only the exact empty string is rejected, so input made only of spaces still
                // reaches voteVerifyDeny.
                if(etnContent.getText().toString().equals("")){
                    ToastUtil.shortToast(mContext,"请输入拒绝的理由");
                }else{
                    iVote.voteVerifyDeny(id,etnContent.getText().toString());
                }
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
        // Other actions that reach this callback fall through with only the base class handling
        // them.
        if ("VOTE_REFUSE".equals(result.getAction())) {
            ToastUtil.shortToast(mContext,"审核成功");
            // The text box is read again when the reply arrives, so subscribers get whatever it
            // holds at that moment.
            EventBus.getDefault().post(new RuleChangeEvent(etnContent.getText().toString()));
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }
}
