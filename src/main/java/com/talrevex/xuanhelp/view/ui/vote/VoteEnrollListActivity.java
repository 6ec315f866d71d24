/*
 * Shows a paged list of sign-ups for the entry whose id arrives as the "classify_id" extra, each
 * row with avatar, name, sign-up time and a review-state badge. Every load goes through
 * iVote.voteMemberList(id, page), and the reply comes back through onActionSucc or onActionFail.
 * Both handlers read the shared page field to decide whether to replace rows, append rows, show
 * the empty view or report the end of data. onResume issues the first request, pull-to-refresh
 * resets to page 1 and load-more advances the page. Tapping a row opens
 * VoteMemberInfoDetailActivity for that sign-up.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.FriendData;
import com.talrevex.xuanhelp.model.vote.entity.VoteMemberListData;
import com.talrevex.xuanhelp.model.vote.entity.VoteMemberListResult;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IVote;

import java.util.ArrayList;

/*
 * 功能 我的报名列表页面
 */
@WLayout(layoutId = R.layout.activity_vote_enroll_list)
public class VoteEnrollListActivity extends BaseActivity{
    @BindView(R.id.rcv_friend)
    RecyclerView rlvFriend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView mStateView;
    WBaseRecyclerAdapter<VoteMemberListData> friendDataWBaseRecyclerAdapter;
    ArrayList<FriendData> friendDataAgree;
    IVote iVote;
    /**
     * 1-based number of the most recently requested page; it is set before each request is sent,
     * so the reply handlers compare against the page that was asked for.
     */
    int page = 1;
    /**
     * Entry id from the launching Intent, passed unchanged to every list request.
     */
    String id;
    int positionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("classify_id");
        iVote = mController.getIVote(mContext, this);
        initAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;//禁止上下滑动
            }
        };
        rlvFriend.setLayoutManager(linearLayoutManager);
        rlvFriend.setAdapter(friendDataWBaseRecyclerAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 2000 ms whether or not the reply has arrived;
                // page is reset before the request so onActionSucc replaces rows rather than
                // appending.
                refreshLayout.finishRefresh(2000);
                page = 1;
                iVote.voteMemberList(id,"1");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Incrementing before the request makes onActionSucc append the reply; for example
                // from page 1 this sends "2" and the rows of page 2 are added below those of page
                // 1.
                page++;
                iVote.voteMemberList(id, String.valueOf(page));
            }
        });
        // Starts in the empty state. onActionSucc shows the list when a reply has rows and the
        // empty view when a first page is empty.
        mStateView.setEmptyResource(R.layout.view_empty);
        mStateView.showEmpty();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes back, including right after onCreate.
        page = 1;
        iVote.voteMemberList(id,"1");
    }

    /**
     * Builds the adapter over an empty list with row layout item_vote_enroll_list; rows are filled
     * later by setList or addDatas from onActionSucc, and a tap opens the tapped sign-up's detail
     * screen.
     */
    private void initAdapter() {
        friendDataWBaseRecyclerAdapter = new WBaseRecyclerAdapter<VoteMemberListData>(mContext, new ArrayList<VoteMemberListData>(), R.layout.item_vote_enroll_list) {
            @Override
            public void convert(ViewHolder holder, ArrayList<VoteMemberListData> voteMemberListData, int position) {
                super.convert(holder, voteMemberListData, position);
                VoteMemberListData data = voteMemberListData.get(position);
                String headimg = data.getHeadimg();
                String name = data.getName();
                String create_time = data.getCreate_time();
                String check_state = data.getCheck_state();

                SimpleDraweeView sdvPic = holder.getView(R.id.sdv_pic);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvDate = holder.getView(R.id.tv_date);
                Button btnAgree = holder.getView(R.id.btn_agree);

                sdvPic.setImageURI(UriUtil.getImage(headimg));
                // create_time is a count of seconds held as text; it is parsed and multiplied by
                // 1000 to give milliseconds for CalendarUtil, e.g. "1500000000" becomes
                // 1500000000000. A non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                tvDate.setText("报名时间："+CalendarUtil.getCurrentDate(Long.parseLong(create_time)*1000));
                tvName.setText(name);
                // The badge follows check_state: "0" is pending in yellow, "1" approved in the
                // theme color, "2" rejected in gray; any other value leaves the button's text,
                // color and background as they were.
                if (check_state.equals("0")){
                    btnAgree.setText("待审核");
                    btnAgree.setTextColor(getResources().getColor(R.color.btn_yellow_corner));
                    btnAgree.setBackgroundResource(R.drawable.btn_corner_yellow);
                }else if (check_state.equals("1")){
                    btnAgree.setText("审核通过");
                    btnAgree.setTextColor(getResources().getColor(R.color.main_theme_color));
                    btnAgree.setBackgroundResource(R.drawable.btn_corner_main_color);
                }else if (check_state.equals("2")){
                    btnAgree.setText("审核失败");
                    btnAgree.setTextColor(getResources().getColor(R.color.gray_sliver));
                    btnAgree.setBackgroundResource(R.drawable.btn_corner_gray);
                }
            }
        };
        friendDataWBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                String vote_type = friendDataWBaseRecyclerAdapter.getList().get(position).getCheck_state();
                String id_enroll = friendDataWBaseRecyclerAdapter.getList().get(position).getId();

                // The sign-up's own id is sent under the same "classify_id" key that this screen
                // reads for its entry id.
                Intent intent = new Intent(mContext, VoteMemberInfoDetailActivity.class);
                intent.putExtra("classify_id", id_enroll);
                startActivity(intent);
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
        // Only replies for the "VOTE_MEMBER_LIST" action are handled, and for that action the
        // result is cast to VoteMemberListResult.
        if ("VOTE_MEMBER_LIST".equals(result.getAction())) {
            VoteMemberListResult voteMainPageResult = (VoteMemberListResult) result;
            ArrayList<VoteMemberListData> list = voteMainPageResult.getData();
            if (!ListUtil.isEmpty(list)) {
                // A reply with rows shows the refresh layout and hides the state view, whatever
                // the page.
                refreshLayout.setVisibility(View.VISIBLE);
                mStateView.setVisibility(View.GONE);
                // The first page replaces the adapter's rows; later pages are appended.
                if (page == 1) {
                    friendDataWBaseRecyclerAdapter.setList(list);
                } else {
                    friendDataWBaseRecyclerAdapter.addDatas(list);
                }
                friendDataWBaseRecyclerAdapter.notifyDataSetChanged();
            } else {
                if (page == 1){
                    refreshLayout.setVisibility(View.GONE);
                    mStateView.setVisibility(View.VISIBLE);
                }else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    mStateView.setVisibility(View.GONE);
                    Toast.makeText(getApplication(),"数据全部加载完毕",Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishLoadMoreWithNoMoreData();//显示加载完全部数据
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // A failed load-more steps page back so the same page is requested again.
        if ("VOTE_MEMBER_LIST".equals(result.getAction()) && page > 1) {
            page--;
        }
        // The message toast is shown for every failed action, not only for list loads.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
