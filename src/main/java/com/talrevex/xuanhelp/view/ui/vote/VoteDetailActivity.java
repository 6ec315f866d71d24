/*
 * Shows one vote campaign's details and lets the user act on it. onResume asks the IVote
 * controller for the details of vote_id, and onActionSucc receives the "VOTE_DETAIL" result,
 * stores the enrollment state, the ownership and favourite flags and two remaining-time values in
 * fields, then fills the text views, the status bar, the countdown, the image banner and the
 * two-column member grid. The click handlers then read that stored state. doPartIn repeats the
 * status decision so each toast matches the label shown. Favourite toggles come back as "IS_FAV"
 * through the same callback.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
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
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.custom.GridSpacingVote;
import com.talrevex.xuanhelp.view.dialog.ShareInfo;
import com.talrevex.xuanhelp.view.dialog.ShareTalrevexDialog;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;
import com.talrevex.xuanhelp.view.ui.test.search.TestSearchViewVoteActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@WLayout(layoutId = R.layout.activity_vote_detail)
public class VoteDetailActivity extends BaseActivity implements BGABanner.Delegate<ImageView, String>,
        BGABanner.Adapter<ImageView, String> {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.cityInputText)
    TextView cityInputText;
    @BindView(R.id.iv_add_friend)
    TextView ivAddFriend;
    @BindView(R.id.banner_main_default)
    BGABanner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_vote_detail)
    RecyclerView rlVoteDetail;
    @BindView(R.id.cv_countdownViewTest1)
    CountdownView cvCountdownViewTest1;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.ll_part_in)
    LinearLayout llPartIn;
    @BindView(R.id.tv_rule_name)
    TextView tvRuleName;
    @BindView(R.id.tv_prize_name)
    TextView tvPrizeName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_baoming_num)
    TextView tvBaomingNum;
    @BindView(R.id.tv_toupiao_num)
    TextView tvToupiaoNum;
    @BindView(R.id.tv_renqi_num)
    TextView tvRenqiNum;
    @BindView(R.id.nsv_show)
    NestedScrollView nsvShow;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.iv_fav)
    ImageView ivFav;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_vote_set)
    TextView tvVoteSet;

    /**
     * Both controllers are created in onCreate and report back through onActionSucc and
     * onActionFail.
     */
    IVote iVote;
    WBaseRecyclerAdapter<VoteMemberListData> wBaseRecyclerAdapter;
    ICommon iCommon;


    /**
     * Seconds left until the vote's end_time, measured when the last detail response arrived; it
     * is not updated while the screen stays open.
     */
    long finallyTime;
    /**
     * Seconds left until the vote's deadline, measured when the last detail response arrived. Both
     * time fields stay 0 until the first response, so a tap before then counts as the activity
     * having ended.
     */
    long resultTime;
    String isYou;
    String isFav;
    String vote_id = "";
    ArrayList<String> imgs;
    /**
     * Image URLs from the last detail response; they are used both to fill the banner and as the
     * list for the full-screen pager.
     */
    ArrayList<String> pic;
    /**
     * Enrollment state from the server, compared against "0" through "3". Any other value, or an
     * empty one, leaves the status bar unchanged and makes taps on it do nothing.
     */
    String enrollState = "";
    String reason = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The vote id arrives under the "classify_id" extra; it is sent back unchanged as
        // "classify_id" to the enrollment screens.
        vote_id = getIntent().getStringExtra("classify_id");
        iVote = mController.getIVote(mContext, this);
        iCommon = mController.getiCommen(mContext, this);

        initAdapter();

        rlVoteDetail.setLayoutManager(new LinearLayoutManager(mContext));
        rlVoteDetail.setAdapter(wBaseRecyclerAdapter);
        //每行显示列数
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        // This two-column grid replaces the linear manager set just above, because the last call
        // to setLayoutManager wins.
        rlVoteDetail.setLayoutManager(layoutManager);
        //设置性能优化
        rlVoteDetail.setHasFixedSize(true);
        rlVoteDetail.addItemDecoration(new GridSpacingVote(ScreenUtil.dip2px(mContext, 12.0F)));
        rlVoteDetail.setItemAnimator(new DefaultItemAnimator());
        rlVoteDetail.setAdapter(wBaseRecyclerAdapter);
        rlVoteDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // This anonymous delegate handles banner clicks, so the activity's own empty
        // onBannerItemClick is not the one used.
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // The pager gets the whole image list, the clicked position and the banner's
                // measured size. If pic is empty or nothing has loaded yet, the click does
                // nothing.
                if (!ListUtil.isEmpty(pic)) {

                    ArrayList<String> imageList = pic;

                    int ww = banner.getMeasuredWidth();
                    int hh = banner.getMeasuredHeight();
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(ww, hh);
                    ImagePagerActivity.startImagePagerActivity(mContext, imageList, position, imageSize);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are requested again on every resume, so counts and enrollment status refresh
        // after returning from the enrollment or voting screens.
        iVote.voteDetail(vote_id, "1");
    }

    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<VoteMemberListData>(
                mContext, new ArrayList<VoteMemberListData>(), R.layout.item_vote_detail) {
            @Override
            public void convert(ViewHolder holder, ArrayList<VoteMemberListData> list, int position) {
                super.convert(holder, list, position);
                VoteMemberListData voteMemberListData = list.get(position);
                String UserName = voteMemberListData.getName();
                String voteNum = voteMemberListData.getVote_num();
                SimpleDraweeView sdv_pic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                sdv_pic.setImageURI(UriUtil.getImage(list.get(position).getImg()));
                TextView nameShow = (TextView) holder.getView(R.id.tv_name);
                TextView tv_vote_num = (TextView) holder.getView(R.id.tv_vote_num);
                tv_vote_num.setText(voteNum + "票");
                nameShow.setText(UserName);
            }


        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The member's id goes out as "classify_id" together with the vote's own id, so
                // VoteActivity receives both.
                VoteMemberListData voteMemberListData = wBaseRecyclerAdapter.getList().get(position);
                String classify_id = voteMemberListData.getId();
                Intent intent = new Intent(mContext, VoteActivity.class);
                intent.putExtra("classify_id", classify_id);
                intent.putExtra("vote_id", vote_id);
                startActivity(intent);

            }
        });

    }


    @OnClick(R.id.imgBack)
    void doBack() {
        finish();
    }


    @OnClick(R.id.iv_fav)
    void doFav() {
        // The loading overlay stays up until onActionSucc or onActionFail hides it.
        LoadingUtil.show(mContext);
        iCommon.isFav("vote", vote_id);
    }


    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        Glide.with(itemView.getContext())
                .load(model)
                .centerCrop()
                .into(itemView);
    }


    @OnClick(R.id.iv_add_friend)
    void doVote() {
        // isYou is null until the details load, so an early tap opens VoteLaunchActivity.
        if ("yes".equals(isYou)) {
            Intent intent = new Intent(mContext, VoteEnrollListActivity.class);
            intent.putExtra("classify_id", vote_id);
            startActivity(intent);
        } else {

            startActivity(new Intent(mContext, VoteLaunchActivity.class));

        }

    }

    @OnClick(R.id.btn_more)
    void doMore() {
        // Only shows a "no more data" toast when fewer than 20 members are listed; with 20 or more
        // the tap does nothing.
        if (wBaseRecyclerAdapter.getList().size() < 20) {
            ToastUtil.shortToast(mContext, "没有更多数据啦");
        }
    }

    @OnClick(R.id.ll_part_in)
    void doPartIn() {

        // The checks run in the same order as the status bar in onActionSucc: deadline first, then
        // end_time, then enrollment state. Example: now 1000, deadline 5000 and end_time 900 give
        // resultTime 4000 and finallyTime -100, so the "enrollment ended" toast shows.
        if (resultTime > 0) {
            if (finallyTime > 0) {

                if (!TextUtils.isEmpty(enrollState)) {

                    if (enrollState.equals("1")) {

                        ToastUtil.shortToast(mContext, "报名审核中");
                    } else if (enrollState.equals("2")) {

                        ToastUtil.shortToast(mContext, "审核通过");
                    } else if (enrollState.equals("3")) {

                        // State "3" shows the server's reason text as the toast.
                        ToastUtil.shortToast(mContext, reason);
                    } else if (enrollState.equals("0")) {
                        // Only state "0" opens the enrollment form, passing the vote id.
                        Intent intent = new Intent(mContext, VotePartInActivity.class);
                        intent.putExtra("classify_id", vote_id);
                        startActivity(intent);
                    }
                }


            } else {
                ToastUtil.shortToast(mContext, "报名已结束");
            }
        } else {
            ToastUtil.shortToast(mContext, "活动已结束");
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);

        String action = result.getAction();
        if ("VOTE_DETAIL".equals(action)) {
            VoteDetailData voteDetailData = ((VoteDetailResult) result).getData();
            // The enrollment state and reason are kept in fields so that doPartIn can use them
            // later.
            enrollState = voteDetailData.getEnrol_state();
            reason = voteDetailData.getReason();
            VoteListData voteListData = voteDetailData.getVote();
            String enrol_num = voteListData.getEnrol_num();
            String vote_total = voteListData.getVote_total();
            String views = voteListData.getViews();
            String vote_title = voteListData.getVote_title();
            String phone = voteListData.getPhone();
            isYou = voteListData.getIs_you();
            isFav = voteListData.getIs_collect();
            String vote_set = voteListData.getVote_set();

            // vote_set "1" means one vote in total and "2" means one vote per day; other values
            // leave the label as it was.
            if (vote_set.equals("1")) {
                tvVoteSet.setText("(只能投一票)");
            } else if (vote_set.equals("2")) {
                tvVoteSet.setText("(每天可以投一票)");

            }

            // Any isFav value other than "0" shows the favourited icon.
            if (isFav.equals("0")) {
                ivFav.setImageResource(R.mipmap.icon_prd_deail_fav);
            } else {
                ivFav.setImageResource(R.mipmap.shoucang2);
            }

            if (isYou.equals("yes")) {
                ivAddFriend.setText("查看成员");
            } else {
                ivAddFriend.setText("发起投票");
            }


            tvName.setText(vote_title);
            tvBaomingNum.setText(enrol_num);
            tvToupiaoNum.setText(vote_total);
            tvRenqiNum.setText(views);
            tvPhoneNum.setText(phone);
            // Current time in whole seconds, so it can be subtracted from the server's
            // second-based deadline and end_time. Long.parseLong throws NumberFormatException if
            // either value is not numeric.
            long b = Calendar.getInstance().getTimeInMillis() / 1000;
            String deadline = voteListData.getDeadline();
            long end_time = Long.parseLong(voteListData.getEnd_time());

            resultTime = Long.parseLong(deadline) - b;
            finallyTime = end_time - b;
            if (resultTime > 0) {
                if (finallyTime > 0) {
                    if (!TextUtils.isEmpty(enrollState)) {
                        if (enrollState.equals("1")) {
                            tvStatusTitle.setText("报名审核中");
                            llPartIn.setBackgroundResource(R.color.vote_fail);
                        } else if (enrollState.equals("2")) {
                            tvStatusTitle.setText("审核成功");
                            llPartIn.setBackgroundResource(R.color.vote_success);

                        } else if (enrollState.equals("3")) {
                            tvStatusTitle.setText("报名失败");
                            llPartIn.setBackgroundResource(R.color.vote_fail);
                        } else if (enrollState.equals("0")) {
                            tvStatusTitle.setText("我要报名");
                            llPartIn.setBackgroundResource(R.color.vote_enroll);
                        }
                    }


                } else {
                    tvStatusTitle.setText("报名已结束");
                    llPartIn.setBackgroundResource(R.color.gray_light);
                }


            } else {
                tvStatusTitle.setText("活动已结束");
                llPartIn.setBackgroundResource(R.color.gray_light);

            }

            String vote_rule = voteListData.getVote_rule();
            String lottery_img = voteListData.getAward();
            tvRuleName.setText(vote_rule);
            tvPrizeName.setText(lottery_img);
            // CountdownView expects milliseconds, so 4000 seconds left becomes start(4000000).
            cvCountdownViewTest1.start(resultTime * 1000); // 开始倒计时

            pic = voteListData.getVote_img();

            if (!ListUtil.isEmpty(pic)) {
                banner.setAutoPlayAble(false);
                banner.setAdapter(this);
                List<String> models = new ArrayList<>();
                List<String> tips = new ArrayList<>();
                // The banner receives pic itself; the empty tips list means no captions are shown.
                models = pic;
                banner.setData(models, tips);
            }

            ArrayList<VoteMemberListData> data = voteDetailData.getOptions();
            // An empty or missing options list keeps the members already shown instead of clearing
            // the grid.
            if (!ListUtil.isEmpty(data)) {
                wBaseRecyclerAdapter.setList(data);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
            // The scroll content becomes visible only after the first successful detail load.
            nsvShow.setVisibility(View.VISIBLE);


        } else if ("IS_FAV".equals(action)) {
            // The icon is flipped from the locally held isFav instead of reloading the details, so
            // isFav must reflect the last detail response.
            if ("0".equals(isFav)) {
                isFav = "1";
                ivFav.setImageResource(R.mipmap.shoucang2);
            } else {
                isFav = "0";
                ivFav.setImageResource(R.mipmap.icon_prd_deail_fav);
            }


        }
        // This runs for any successful action, including ones not matched above.
        refreshLayout.setVisibility(View.VISIBLE);

        LoadingUtil.hide();
    }


    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        LoadingUtil.hide();
    }

    @OnClick({R.id.tv_phone, R.id.tv_phone_num})
    void doPhone() {
       // Dials whatever the phone text view shows, which is the phone value from the last detail
       // response, or the layout's text before that.
       callPhone(tvPhoneNum.getText().toString());
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    @OnClick(R.id.cityInputText)
    void cityInputTexts() {
        startActivity(new Intent(mContext, TestSearchViewVoteActivity.class));
    }

    @OnClick(R.id.iv_share)
    void ivShare() {

        // Shares the displayed vote title with an empty second field, and the dialog is shown
        // against llMain.
        ShareInfo shareInfo = new ShareInfo(tvName.getText().toString(), "");
        new ShareTalrevexDialog(mContext).showDialog(llMain, shareInfo);
    }

}
