/*
 * Shows one contestant's name, vote count, description and picture grid, and lets the user vote
 * for them. onCreate reads the two ids from the intent, wires the buttons and a three-column
 * picture grid, then gets iVote and requests the contestant detail while a loading indicator
 * shows. onActionSucc handles replies by action name: the detail reply fills the views and the
 * grid, and a vote reply shows a toast and requests the detail again. Any failure hides the
 * indicator and toasts the server message.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.vote.VoteMemberDetailResult;
import com.talrevex.xuanhelp.model.vote.entity.VoteMemberDetailData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IVote;

import java.util.ArrayList;

/**
 * 给参赛选手投票：显示选手信息，“投TA一票”发送 VOTE。
 * "classify_id" is the contestant (vote option) id and "vote_id" the contest's id.
 */
@WLayout(layoutId = R.layout.activity_vote)
public class VoteActivity extends BaseActivity {

    TextView tvName;
    TextView tvVoteNum;
    TextView tvIntroduce;
    RecyclerView recyclerView;

    private WBaseRecyclerAdapter<String> mAdapter;
    String optionsId;
    String voteId;
    /**
     * Assigned near the end of onCreate; the vote button's listener only reads it when clicked,
     * which is after onCreate has returned.
     */
    IVote iVote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionsId = getIntent().getStringExtra("classify_id");
        voteId = getIntent().getStringExtra("vote_id");
        tvName = (TextView) findViewById(R.id.tv_name);
        tvVoteNum = (TextView) findViewById(R.id.tv_vote_num);
        tvIntroduce = (TextView) findViewById(R.id.tv_introduce);
        recyclerView = (RecyclerView) findViewById(R.id.rl_add_pic);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_vote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingUtil.show(mContext);
                iVote.voteMember(optionsId, voteId);
            }
        });
        // Starts with an empty list that the detail reply fills; convert turns each stored image
        // path into a URI through UriUtil.getImage for the cell's drawee.
        mAdapter = new WBaseRecyclerAdapter<String>(mContext, new ArrayList<String>(), R.layout.item_task_detail) {
            @Override
            public void convert(ViewHolder holder, ArrayList<String> list, int position) {
                super.convert(holder, list, position);
                ((SimpleDraweeView) holder.getView(R.id.sdv_pic)).setImageURI(UriUtil.getImage(list.get(position)));
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(mAdapter);

        iVote = mController.getIVote(mContext, this);
        LoadingUtil.show(mContext);
        iVote.voteMemberInfoDetail(optionsId);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Hidden before branching, so both the detail reply and the vote reply clear the indicator
        // shown before their request.
        LoadingUtil.hide();
        if ("VOTE_MEMBER_INFO_DETAIL".equals(action)) {
            VoteMemberDetailData data = ((VoteMemberDetailResult) result).getData();
            tvName.setText(data.getName());
            // The count is followed by the unit character, e.g. vote_num 12 shows "12票".
            tvVoteNum.setText(data.getVote_num() + "票");
            tvIntroduce.setText(data.getOptions_describe());
            // When ListUtil reports the image list empty, the grid keeps whatever it showed
            // before, so a reload without images leaves the earlier pictures in place.
            if (!ListUtil.isEmpty(data.getImg())) {
                mAdapter.setList(data.getImg());
                mAdapter.notifyDataSetChanged();
            }
        } else if ("VOTE".equals(action)) {
            ToastUtil.shortToast(mContext, "投票成功");
            // Reloads the contestant so the count includes this vote.
            iVote.voteMemberInfoDetail(optionsId);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        LoadingUtil.hide();
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
