/*
 * Shows one vote member's submitted details for review and lets the reviewer pass or refuse them.
 * onCreate reads the vote id from the intent, sets up a four-column image grid, shows a loading
 * indicator and asks IVote for the details. The result comes back through onActionSucc, which
 * fills in the name, phone, introduction and pictures, and picks which review controls are visible
 * from the check state. Passing goes through IVote again and closes the screen on success, while
 * refusing hands the id to VoteRefuseReasonActivity. A RuleChangeEvent from the event bus also
 * closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.RuleChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.vote.VoteMemberDetailResult;
import com.talrevex.xuanhelp.model.vote.entity.VoteMemberDetailData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.custom.GridSpacingTask;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@WLayout(layoutId = R.layout.activity_vote_member_detail_info)
public class VoteMemberInfoDetailActivity extends BaseActivity {

    @BindView(R.id.rl_add_pic)
    RecyclerView recyclerView;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.etn_name)
    EditText etnName;
    @BindView(R.id.etn_phone)
    EditText etnPhone;
    @BindView(R.id.tv_tag_introduce)
    TextView tvTagIntroduce;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.iv_deadline)
    ImageView ivDeadline;
    @BindView(R.id.rl_deadline)
    RelativeLayout rlDeadline;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.ll_show_bottom)
    LinearLayout llShowBottom;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_reason_detail)
    TextView tvReasonDetail;
    @BindView(R.id.rl_refuse_reason)
    RelativeLayout rlRefuseReason;

    /**
     * Starts with an empty list, and the detail response replaces it only when it carries images.
     */
    private WBaseRecyclerAdapter<String> mAdapter;
    /**
     * Filled only by the picture-picker result in onActivityResult, where its paths are just
     * logged.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    String introduceInfo = "";
    /**
     * Set in onCreate and reused as the id for the detail request, the pass call and the refuse
     * screen.
     */
    String voteId = "";
    IVote iVote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the empty default with the classify_id extra, which is null when the intent
        // lacks it.
        voteId = getIntent().getStringExtra("classify_id");
        initAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The 12dp spacing is converted to pixels for the current screen density before it reaches
        // the decoration.
        recyclerView.addItemDecoration(new GridSpacingTask(ScreenUtil.dip2px(mContext, 12)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The indicator stays up until the detail result arrives in onActionSucc, which is the
        // only place here that hides it.
        LoadingUtil.show(mContext);
        iVote = mController.getIVote(mContext, this);
        iVote.voteMemberInfoDetail(voteId);
        // Registration uses mContext, and onDestroy unregisters the same object, so the two calls
        // must stay paired.
        EventBus.getDefault().register(mContext);
    }

    //初始化图片的适配器
    private void initAdapter() {
        mAdapter = new WBaseRecyclerAdapter<String>(mContext, new ArrayList<String>(), R.layout.item_task_detail) {
            @Override
            public void convert(final ViewHolder holder, final ArrayList<String> list, final int position) {
                super.convert(holder, list, position);
                // Reads from the adapter's own list, which after setList holds the images from the
                // detail response.
                final String pic = getList().get(position);
                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                sdvPic.setImageURI(UriUtil.getImage(pic));
                sdvPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clicked thumbnail's measured size is passed along with the full list
                        // and the clicked position, so the pager opens on that image.
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(VoteMemberInfoDetailActivity.this.mContext, list, position, imageSize);
                    }
                });

            }

        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Other actions reach only the base class; this screen reacts to the detail load and to
        // the pass confirmation.
        if ("VOTE_MEMBER_INFO_DETAIL".equals(action)) {
            LoadingUtil.hide();
            llShow.setVisibility(View.VISIBLE);
            VoteMemberDetailResult detailResult = (VoteMemberDetailResult) result;
            VoteMemberDetailData data = detailResult.getData();
            String name = data.getName();
            String introduce = data.getOptions_describe();
            String phone = data.getPhone();
            etnName.setText(name);
            tvIntroduce.setText(introduce);
            etnPhone.setText(phone);
            String check_state = data.getCheck_state();
            String reason = data.getReason();
            ArrayList<String> imgs = data.getImg();
            // An empty or missing image list leaves the grid as it was.
            if (!ListUtil.isEmpty(imgs)) {
                mAdapter.setList(imgs);
                mAdapter.notifyDataSetChanged();
            }

            //判断审核是否通过
            if (check_state.equals("0")) {
                // For state 0 the pass and refuse bar is shown. States 1 and 2 hide it, and 2 also
                // shows the refuse reason. Any other value leaves visibility unchanged.
                llShowBottom.setVisibility(View.VISIBLE);
            } else if (check_state.equals("1")) {
                llShowBottom.setVisibility(View.GONE);
            } else if (check_state.equals("2")) {
                llShowBottom.setVisibility(View.GONE);
                rlRefuseReason.setVisibility(View.VISIBLE);
                tvReasonDetail.setText(reason);
            }
        } else if ("VOTE_PASS".equals(action)) {
            // A successful pass request shows a confirmation toast and then closes the screen.
            ToastUtil.shortToast(mContext, "审核已通过");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 图片选择结果回调
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // Replaces the previous selection with whatever the picker returned.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                }
                break;
        }
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    //不通过
    @OnClick(R.id.btn_refuse)
    void dorefuse() {
        Intent intent = new Intent(mContext, VoteRefuseReasonActivity.class);
        // The refuse screen receives the vote id under the key id, not classify_id.
        intent.putExtra("id", voteId);
        startActivity(intent);
    }

    //通过
    @OnClick(R.id.btn_pass)
    void doPass() {
        // Success arrives as VOTE_PASS in onActionSucc, which finishes this screen.
        iVote.voteVerifyPass(voteId);
    }

    //EventBus刷新消息
    public void onEvent(RuleChangeEvent event) {
        // Closes the screen on any RuleChangeEvent, whatever it contains.
        finish();
    }
}
