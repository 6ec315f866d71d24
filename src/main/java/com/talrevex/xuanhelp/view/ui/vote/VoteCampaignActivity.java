/*
 * Collects the fields of a new vote campaign and submits them through IVote.voteCampaignBuild. The
 * title and phone are read from their text fields at submit time. The two deadlines, the vote way
 * and the circle flag are kept in string fields that the pickers and the switch update. Rule and
 * prize text arrive as EventBus events. Picked pictures live in the adapter's own list, which ends
 * with an empty add entry; doAddPic and onActivityResult add to it and each cell's close button
 * removes from it. doSent reports the first missing field, and a successful build toasts and
 * closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.PrizeChangeEvent;
import com.talrevex.xuanhelp.eventbus.RuleChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.WWImageUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.common.SDCardUtil;
import com.talrevex.xuanhelp.util.photo.PhotoUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.custom.GridSpacingTask;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;
import com.talrevex.xuanhelp.view.dialog.BottomMenuDialog;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发起竞选投票：标题、电话、报名截止、活动截止、规则、奖项、投票方式、图片、同步到朋友圈
 */
@WLayout(layoutId = R.layout.activity_vote_campaign)
public class VoteCampaignActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayout llMain;
    SimpleDraweeView sdvTopicPic;
    EditText etnTitle;
    EditText etnTel;
    TextView tvEnrollEndtime;
    ImageView ivDeadline;
    TextView tvActivityEndtime;
    ImageView ivEnd;
    TextView tvRule;
    ImageView ivRule;
    TextView tvPrize;
    ImageView ivPrize;
    TextView tvVoteWay;
    ImageView ivVoteWay;
    TextView tvTag;
    Button btnSent;
    RelativeLayout rlEnrollEndTime;
    RelativeLayout rlActivityEndTime;
    TextView tvRuleContent;
    RelativeLayout rlRule;
    TextView tvPrizeContent;
    RelativeLayout rlPrize;
    TextView tvVoteWayContent;
    RelativeLayout rlVoteWay;
    SwitchButton showTag;

    private WBaseRecyclerAdapter<String> mAdapter;
    private TimePickerView pvTime;
    private TimePickerView pvTime2;
    private OptionsPickerView pvInheritance;
    /**
     * Labels for the options picker; the selected index plus one becomes voteInfo.
     */
    private ArrayList<String> inheritance = new ArrayList<>();
    private PhotoUtils photoUtils;
    private BottomMenuDialog dialog;

    IVote iVote;
    /**
     * Unix seconds as strings: the enrol end goes out as end_time and the activity end as
     * deadline, as VoteDetailActivity reads them.
     */
    String enrollEndTime = "";
    String activityEndTime = "";
    String ruleInfo = "";
    String prizeInfo = "";
    /**
     * "1" 只能投一票, "2" 每天能投一票.
     */
    String voteInfo = "";
    /**
     * "1" while the switch is on and "0" otherwise; passed as the last argument of
     * voteCampaignBuild.
     */
    String isCircle = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iVote = mController.getIVote(mContext, this);
        initAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.addItemDecoration(new GridSpacingTask(ScreenUtil.dip2px(mContext, 12)));
        recyclerView.setAdapter(mAdapter);

        // Handles only the topic picture: a result with a non-empty path is shown in sdvTopicPic,
        // and a cancel changes nothing.
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    sdvTopicPic.setImageURI(uri);
                }
            }

            @Override
            public void onPhotoCancel() {
            }
        });
        initTimePicker();
        inheritance.add("只能投一票");
        inheritance.add("每天能投一票");
        pvInheritance = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvVoteWayContent.setText(inheritance.get(options1));
                // Index plus one, e.g. picking "每天能投一票" (options1 = 1) stores "2".
                voteInfo = String.valueOf(options1 + 1);
            }
        })
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(false)
                .build();
        pvInheritance.setPicker(inheritance);

        showTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCircle = isChecked ? "1" : "0";
            }
        });
        // Registering lets the two onEvent methods receive the rule and prize text; onDestroy
        // unregisters so the bus stops delivering to a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The list holds the picked images followed by one empty string, the add tile, until there
     * are 8.
     */
    private void initAdapter() {
        ArrayList<String> list = new ArrayList<>();
        list.add("");
        mAdapter = new WBaseRecyclerAdapter<String>(mContext, list, R.layout.item_task_commit) {
            @Override
            public void convert(ViewHolder holder, ArrayList<String> list, final int position) {
                super.convert(holder, list, position);
                // Read from the adapter's own list, which onActivityResult and the close handler
                // change in place.
                final String filePath = getList().get(position);
                SimpleDraweeView sdvCover = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                ImageView ivClose = (ImageView) holder.getView(R.id.iv_close);
                // The empty string marks the add tile: it shows the add icon, hides the close
                // button, and tapping it opens the gallery.
                if (TextUtils.isEmpty(filePath)) {
                    sdvCover.setImageResource(R.drawable.icon_add_pic);
                    ivClose.setVisibility(View.GONE);
                } else {
                    sdvCover.setImageURI(WWImageUtil.getPicUri(new File(filePath)));
                    ivClose.setVisibility(View.VISIBLE);
                }
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position was captured when the cell was bound; notifyDataSetChanged
                        // then rebinds every cell, so the captured positions match the list again.
                        getList().remove(position);
                        // A full list of 8 pictures has no add tile, so removing one appends the
                        // tile, e.g. 8 pictures become 7 plus "".
                        if (!getList().contains("")) {
                            getList().add("");
                        }
                        WWReviewUtil.delTempReviewImage(filePath);
                        notifyDataSetChanged();
                    }
                });
                sdvCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(filePath)) {
                            doAddPic();
                        }
                    }
                });
            }
        };
    }

    void doAddPic() {
        // Without usable storage the gallery is not opened at all.
        if (!SDCardUtil.isEnable()) {
            ToastUtil.shortToast(mContext, R.string.toast_please_check_sdcard);
            return;
        }
        WWReviewUtil.createReviewFile();
        // While the add tile is present, the list size minus one is the picture count, so the
        // limit lets the total reach 8; e.g. 3 pictures plus the tile gives size 4 and allows 5
        // more.
        PictureSelector.create(VoteCampaignActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(8 - (mAdapter.getList().size() - 1))
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            ArrayList<String> reviewList = mAdapter.getList();
            // Drops the add tile so new paths follow the existing pictures; it is appended again
            // below only while fewer than 8 entries remain.
            reviewList.remove("");
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // Stores the compressed copy's path when the selector produced one, otherwise the
                // original path.
                reviewList.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
            if (reviewList.size() < 8) {
                reviewList.add("");
            }
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 || requestCode == 3 || requestCode == 4) {
            // The topic picture's camera, gallery and crop answers go back to photoUtils.
            photoUtils.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvEnrollEndtime.setText(getTime(date));
                // Milliseconds divided by 1000 with the remainder dropped, as a decimal string;
                // e.g. 90,500 ms gives "90".
                enrollEndTime = date.getTime() / 1000 + "";
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).isDialog(true).build();
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvActivityEndtime.setText(getTime(date));
                activityEndTime = date.getTime() / 1000 + "";
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).isDialog(true).build();
    }

    private String getTime(Date date) {
        // Builds a new formatter on each call, using the device's default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * Closes any dialog still showing before it builds a new one, so only one menu is open at a
     * time.
     */
    void doTopicPic() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new BottomMenuDialog(mContext);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                photoUtils.takePicture(VoteCampaignActivity.this);
            }
        });
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                photoUtils.selectPicture(VoteCampaignActivity.this);
            }
        });
        dialog.show();
    }

    void doSent() {
        // The checks run in this order and only the first missing field is reported; nothing is
        // sent until all of them pass.
        if (etnTitle.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请填写活动标题");
        } else if (etnTel.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请填写联系电话");
        } else if (enrollEndTime.equals("")) {
            ToastUtil.shortToast(mContext, "请填写报名截止日期");
        } else if (activityEndTime.equals("")) {
            ToastUtil.shortToast(mContext, "请填写活动截止日期");
        } else if (ruleInfo.equals("")) {
            ToastUtil.shortToast(mContext, "请输入活动规则");
        } else if (prizeInfo.equals("")) {
            ToastUtil.shortToast(mContext, "请输入奖项");
        } else if (voteInfo.equals("")) {
            ToastUtil.shortToast(mContext, "请选择投票方式");
        } else if (mAdapter.getList().size() == 1) {
            ToastUtil.shortToast(mContext, "至少选择一张图片");
        } else {
            // Copies the list so that removing the add tile does not change the grid; with 8
            // pictures there is no "" and the remove does nothing.
            ArrayList<String> images = new ArrayList<>(mAdapter.getList());
            images.remove("");
            LoadingUtil.show(mContext);
            // A new vote has no id and no images on the server yet.
            iVote.voteCampaignBuild(etnTitle.getText().toString(), ruleInfo, images, activityEndTime, enrollEndTime,
                    prizeInfo, "", voteInfo, etnTel.getText().toString(), "[]", isCircle);
        }
    }

    void doTime() {
        pvTime.show(llMain);
    }

    void doStart() {
        pvTime2.show(llMain);
    }

    void doRule() {
        Intent intent = new Intent(mContext, VoteRuleActivity.class);
        // Passes the current rule text under the key "id"; new text comes back through
        // onEvent(RuleChangeEvent), not as an activity result.
        intent.putExtra("id", ruleInfo);
        startActivity(intent);
    }

    void doPrize() {
        Intent intent = new Intent(mContext, VotePrizeActivity.class);
        // As with the rule, the current prize text goes under "id" and new text arrives through
        // onEvent(PrizeChangeEvent).
        intent.putExtra("id", prizeInfo);
        startActivity(intent);
    }

    void doVoteWay() {
        pvInheritance.show();
    }

    void doBack() {
        finish();
    }

    public void onEvent(RuleChangeEvent event) {
        // The event's getCity value carries the rule text here; it is stored for doSent and also
        // displayed.
        ruleInfo = event.getCity();
        tvRuleContent.setText(ruleInfo);
    }

    public void onEvent(PrizeChangeEvent event) {
        prizeInfo = event.getCity();
        tvPrizeContent.setText(prizeInfo);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only the build action is handled here; onActionFail hides the indicator for every
        // failure.
        if ("VOTE_CAMPAIGN_BUILD".equals(result.getAction())) {
            LoadingUtil.hide();
            ToastUtil.shortToast(mContext, "发布成功");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        LoadingUtil.hide();
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
