/*
 * Shows one multi-select vote and lets the user tick options and submit them together. onCreate
 * takes the vote id from the intent and requests the detail through IVote. onActionSucc fills the
 * title, rule, prize and vote-frequency note, marks an ended vote on the submit button, and picks
 * a text list or a two-column picture grid from the select type. Both adapters toggle picks into
 * cartHashMap, which doMore turns into a JSON array of option ids checked against the maximum. A
 * successful vote clears the picks and reloads the detail, and the title's function button toggles
 * the favourite through ICommon.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lljjcoder.style.citylist.widget.CleanableEditView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.vote.VoteDetailResult;
import com.talrevex.xuanhelp.model.vote.VoteMemberListData;
import com.talrevex.xuanhelp.model.vote.entity.VoteDetailData;
import com.talrevex.xuanhelp.model.vote.entity.VoteListData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.custom.GridSpacingVote;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.ShareInfo;
import com.talrevex.xuanhelp.view.dialog.ShareTalrevexDialog;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * BGABanner delegate and adapter: fillBannerItem loads each banner URL centre-cropped with Glide,
 * and a banner tap shows a toast naming the page.
 */
@WLayout(layoutId = R.layout.activity_vote_detail_more_select)
public class VoteMoreSelectDetailActivity extends BaseActivity implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.cityInputText)
    CleanableEditView cityInputText;
    @BindView(R.id.iv_add_friend)
    TextView ivAddFriend;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_vote_detail)
    RecyclerView rlVoteDetail;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.tv_rule_name)
    TextView tvRuleName;
    @BindView(R.id.tv_prize_name)
    TextView tvPrizeName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.nsv_show)
    NestedScrollView nsvShow;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_vote_set)
    TextView tvVoteSet;
    /**
     * Vote id from the classify_id extra, sent with every detail, vote and favourite request.
     */
    String id = "";
    IVote iVote;
    /**
     * Server's per-submission maximum, kept as a string and reset on every detail load; doMore
     * parses it.
     */
    String maxNum;
    /**
     * True until the grid spacing decoration has been added, so later detail reloads don't stack a
     * second decoration.
     */
    boolean flag = true;
    /**
     * "2" selects the text list and "1" the picture grid; any other value leaves the RecyclerView
     * without an adapter.
     */
    String selectType;
    WBaseRecyclerAdapter<VoteMemberListData> wBaseRecyclerAdapterSingleText;
    WBaseRecyclerAdapter<VoteMemberListData> wBaseRecyclerAdapter;
    /**
     * Current picks keyed by adapter position, shared by both adapters. A position holds at most
     * one entry, so tapping a picked row removes it rather than adding a duplicate.
     */
    HashMap<Integer,VoteMemberListData> cartHashMap = new HashMap<>();
    ICommon iCommon;
    /**
     * "0" means not collected; after the first load it is flipped locally on each IS_FAV success.
     */
    String isFav;
    ArrayList<String> imgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("classify_id");
        // This loading indicator is hidden by the first VOTE_DETAIL result or by any failure.
        LoadingUtil.show(mContext);
        iCommon = mController.getiCommen(mContext, this);
        iVote = mController.getIVote(mContext, this);
        // The same call with "1" is repeated after a successful vote to refresh counts.
        iVote.voteDetail(id,"1");
        // Both adapters exist from the start but are attached only once the detail reveals the
        // select type.
        initAdapter();
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Only sends the request; the icon changes when the IS_FAV success comes back.
                iCommon.isFav("vote",id);
            }
        });
    }

    /**
     * Builds the picture-grid adapter and the text-list adapter. They differ in layout and in that
     * only the picture one loads an image and opens it full screen, and both read and write
     * cartHashMap for the check state.
     */
    private void initAdapter() {
        //图片的可以多选集合：
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<VoteMemberListData>(mContext, new ArrayList<VoteMemberListData>(), R.layout.item_vote_detail_select) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<VoteMemberListData> list, final int productPosition) {
                super.convert(holder, list, productPosition);
                final VoteMemberListData voteMemberListData = list.get(productPosition);
                String name = voteMemberListData.getName();
                String vote_num = voteMemberListData.getVote_num();
                final ImageView picView = (ImageView) holder.getView(R.id.sdv_pic);
                final LinearLayout selectLayout = (LinearLayout) holder.getView(R.id.ll_select);
                final ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
                TextView nameView = (TextView) holder.getView(R.id.tv_name);
                TextView tvNumPic = (TextView) holder.getView(R.id.tv_vote_num);
                // Appends the 票 suffix to the server's count string, so "5" shows as 5票.
                tvNumPic.setText(vote_num+"票");
                nameView.setText(name);
                Glide.with(mContext).load(list.get(productPosition).getImg())
                        .centerCrop().into(picView);
                // The check icon is set on every bind from cartHashMap, because a recycled holder
                // still shows the previous row's icon.
                if (cartHashMap.get(productPosition)!= null){
                    ivCheck.setImageResource(R.mipmap.vote_check_yes);
                }else {
                    ivCheck.setImageResource(R.mipmap.vote_check_no);
                }
                // Tap toggles the pick: an existing key is removed, a missing one is stored with
                // this row's data, and the icon is swapped directly without notifying the adapter.
                selectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cartHashMap.get(productPosition)!= null){
                            LogUtil.e("数据非空", cartHashMap.size() +"");
                            cartHashMap.remove(productPosition);
                            ivCheck.setImageResource(R.mipmap.vote_check_no);
                        }else {
                            LogUtil.e("数据","空");
                            if (cartHashMap.get(productPosition) == null){
                                cartHashMap.put(productPosition, voteMemberListData);
                                LogUtil.e("数据","空1");
                            }
                            ivCheck.setImageResource(R.mipmap.vote_check_yes);
                        }
                    }
                });
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the pager with a one-item list at index 0, passing the tapped
                        // view's measured size.
                        ArrayList<String> list1 = new ArrayList<>();
                        list1.add(list.get(productPosition).getImg());
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(mContext, list1, 0, imageSize);
                    }
                });
            }

        };
        //单文字的可以多选集合：
        wBaseRecyclerAdapterSingleText = new WBaseRecyclerAdapter<VoteMemberListData>(mContext, new ArrayList<VoteMemberListData>(), R.layout.item_vote_detail_select_single_text) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<VoteMemberListData> list, final int productPosition) {
                super.convert(holder, list, productPosition);
                final VoteMemberListData voteMemberListData = list.get(productPosition);
                String name = voteMemberListData.getName();
                String vote_num = voteMemberListData.getVote_num();
                final RelativeLayout selectLayout = (RelativeLayout) holder.getView(R.id.ll_select);
                final ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
                TextView nameView = (TextView) holder.getView(R.id.tv_name);
                TextView tvNumPic = (TextView) holder.getView(R.id.tv_vote_num);
                tvNumPic.setText(vote_num+"票");
                nameView.setText(name);
                // Same check redraw and toggle rule as the picture grid, but the whole row is the
                // tap target.
                if (cartHashMap.get(productPosition)!= null){
                    ivCheck.setImageResource(R.mipmap.vote_check_yes);
                }else {
                    ivCheck.setImageResource(R.mipmap.vote_check_no);
                }
                selectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cartHashMap.get(productPosition)!= null){
                            LogUtil.e("数据非空", cartHashMap.size() +"");
                            cartHashMap.remove(productPosition);
                            ivCheck.setImageResource(R.mipmap.vote_check_no);
                        }else {
                            LogUtil.e("数据","空");
                            if (cartHashMap.get(productPosition) == null){
                                cartHashMap.put(productPosition, voteMemberListData);
                                LogUtil.e("数据","空1");
                            }
                            ivCheck.setImageResource(R.mipmap.vote_check_yes);
                        }
                    }
                });

            }

        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        Glide.with(itemView.getContext())
                .load(model)
                .centerCrop()
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // position is 0-based, so the first page is announced as 第1页.
        Toast.makeText(banner.getContext(), "点击了第" + (position + 1) + "页", Toast.LENGTH_SHORT).show();
    }


    @OnClick(R.id.iv_add_friend)
    void doVote(){
        // Opens VoteLaunchActivity without extras.
        startActivity(new Intent(mContext,VoteLaunchActivity.class));
    }

    /**
     * Guards run in order: an ended vote (recognised by the button text set in onActionSucc), no
     * picks, then too many picks. For example, maxNum "3" with four rows checked shows the limit
     * toast and sends nothing.
     */
    @OnClick(R.id.btn_more)
    void doMore(){
        String text = btnMore.getText().toString();
        if(text.equals("投票已结束")){
            ToastUtil.shortToast(mContext,"投票已结束");
            return;
        }
        ArrayList<String> idList = new ArrayList<>();
        // Only option ids are collected, in HashMap iteration order rather than the order they
        // were tapped.
        for (Map.Entry<Integer, VoteMemberListData> entry : cartHashMap
                .entrySet()) {
            idList.add(entry.getValue().getId());
        }
        if (idList.size() == 0){
            ToastUtil.shortToast(mContext,"请选择投票的对象");
            return;
        }
        if (Integer.parseInt(maxNum) < idList.size()){
            ToastUtil.shortToast(mContext,"最多可以投"+maxNum+"票");
            return;
        }
        // Ids go as a JSON string array such as ["12","15"] together with the vote id.
        iVote.voteMore(JSON.toJSONString(idList),id);
    }


    /**
     * Dispatches on the result's action string; VOTE_DETAIL serves both the first load and the
     * reload after voting.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if("VOTE_DETAIL".equals(action)){
            LoadingUtil.hide();
            nsvShow.setVisibility(View.VISIBLE);
            VoteDetailResult voteDetailResult = (VoteDetailResult) result;
            VoteDetailData voteDetail = voteDetailResult.getData();
            VoteListData vote = voteDetail.getVote();
            String deadline = vote.getDeadline();
            String vote_set = vote.getVote_set();
            String max_select = vote.getMax_select();
            // Any vote_set other than "1" or "2" leaves the note text unchanged.
            if (vote_set.equals("1")){
                tvVoteSet.setText("(只能投一次,一次最多投"+max_select+"票)");
            }else if (vote_set.equals("2")){
                tvVoteSet.setText("(每天能投一次,一次最多投"+max_select+"票)");
            }
            // The deadline is read as seconds, so milliseconds are divided by 1000 first; reaching
            // the deadline second already counts as ended.
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis()/1000;
            if(currentTimeMillis >= Long.parseLong(deadline)){
                btnMore.setBackgroundResource(R.drawable._bg_gray_round_middle_light);
                // doMore compares against this exact text to refuse voting.
                btnMore.setText("投票已结束");
            }
            String vote_rule = vote.getVote_rule();
            String award = vote.getAward();
            String vote_title = vote.getVote_title();
            //收藏
            isFav = vote.getIs_collect();
            // "0" shows the empty favourite icon; any other value shows the filled one.
            if (isFav.equals("0")){//未收藏
                tvTitle.setmRightImage(R.mipmap.icon_task_fav);
            }else {//已经收藏
                tvTitle.setmRightImage(R.mipmap.shoucang2);
            }
            tvName.setText(vote_title);
            tvRuleName.setText(vote_rule);
            tvPrizeName.setText(award);
            ArrayList<VoteMemberListData> options = voteDetail.getOptions();
            maxNum = vote.getMax_select();
            selectType = vote.getSelect_type();
            if (selectType.equals("2")){//单文字多选
            // Attached before the emptiness check, so an empty option list still shows this
            // adapter with no rows.
            rlVoteDetail.setAdapter(wBaseRecyclerAdapterSingleText);
                if (!ListUtil.isEmpty(options)){
                    rlVoteDetail.setLayoutManager(new LinearLayoutManager(mContext));
                    rlVoteDetail.setAdapter(wBaseRecyclerAdapterSingleText);
                    // A zero change duration stops rows from cross-fading when the list is
                    // refreshed.
                    rlVoteDetail.getItemAnimator().setChangeDuration(0);
                    rlVoteDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    wBaseRecyclerAdapterSingleText.setList(options);
                    wBaseRecyclerAdapterSingleText.notifyDataSetChanged();
                }
            }else if (selectType.equals("1")){//图文多选
                rlVoteDetail.setAdapter(wBaseRecyclerAdapter);
                if (!ListUtil.isEmpty(options)){
                    // Two columns, with 12dp spacing converted to pixels for the decoration.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                    rlVoteDetail.setLayoutManager(layoutManager);
                    rlVoteDetail.setHasFixedSize(true);
                    if (flag) {
                        rlVoteDetail.addItemDecoration(new GridSpacingVote(ScreenUtil.dip2px(mContext, 12)));
                        flag = false;
                    }
                    rlVoteDetail.setItemAnimator(new DefaultItemAnimator());
                    rlVoteDetail.setAdapter(wBaseRecyclerAdapter);
                    rlVoteDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    wBaseRecyclerAdapter.setList(options);
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                }
            }
        }else if("VOTE_MORE".equals(action)){
            ToastUtil.shortToast(mContext,"投票成功");
            // Picks are keyed by position, so they are dropped before the reload refills the list
            // with new data.
            cartHashMap.clear();
            iVote.voteDetail(id,"1");
        }else if("IS_FAV".equals(action)){
            // No server state is read back; the local flag and icon are simply flipped.
            if("0".equals(isFav)){
                isFav = "1";
                tvTitle.setmRightImage(R.mipmap.shoucang2);
            }else {
                isFav = "0";
                tvTitle.setmRightImage(R.mipmap.icon_task_fav);
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Any failed action shows the server message and hides the loading indicator.
        ToastUtil.shortToast(mContext,result.getMsg());
        LoadingUtil.hide();
    }

    @OnClick(R.id.iv_share)
    void ivShare(){
        // Shares the vote title with an empty second field, anchored to the main layout.
        ShareInfo shareInfo = new ShareInfo(tvName.getText().toString(),"");
        ShareTalrevexDialog shareTalrevexDialog = new ShareTalrevexDialog(mContext);
        shareTalrevexDialog.showDialog(llMain,shareInfo);
    }
}
