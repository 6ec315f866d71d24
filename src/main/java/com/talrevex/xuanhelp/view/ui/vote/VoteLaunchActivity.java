/*
 * Offers two ways to start a vote: tapping ll_activity opens VoteCampaignActivity and tapping
 * ll_more opens VoteMultipleLaunchActivity, both without extras, while the back button closes the
 * screen.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;

@WLayout(layoutId = R.layout.activity_vote_launch)
public class VoteLaunchActivity extends BaseActivity {
    /**
     * onCreate only calls the base class; the three click handlers below are wired by
     * VoteLaunchActivity_ViewBinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }

    @OnClick(R.id.ll_activity)
    void doActivity(){
        Intent intent = new Intent(mContext, VoteCampaignActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_more)
    void doMore(){
        Intent intent = new Intent(mContext, VoteMultipleLaunchActivity.class);
        startActivity(intent);
    }
}
