/*
 * Lets the user edit an existing vote campaign. onCreate asks the vote controller for the campaign
 * named by the "classify_id" extra, and onActionSucc fills the form from the "VOTE_PAGE_MODIFY"
 * result: title, phone, two times, rule, prize, vote mode and image grid. The grid is a list of
 * strings in which "" is the add-picture cell, kept last while there are fewer than 8 entries.
 * Rule and prize text come back from other screens as EventBus events, and the time pickers store
 * whole seconds as strings. doSent checks every field, splits images into remote URLs and local
 * paths, and submits; a "VOTE_CAMPAIGN_BUILD" success closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.PrizeChangeEvent;
import com.talrevex.xuanhelp.eventbus.RuleChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.vote.VoteMemberDetailResult2;
import com.talrevex.xuanhelp.model.vote.entity.VoteMemberDetailData2;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.WWImageUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.common.SDCardUtil;
import com.talrevex.xuanhelp.util.photo.PhotoUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.custom.GridSpacingTask;
import com.talrevex.xuanhelp.view.custom.adapter.GridImageAdapter;
import com.talrevex.xuanhelp.view.dialog.BottomMenuDialog;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;
import com.talrevex.xuanhelp.view.ui.common.CirclePhotoShowActivity;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@WLayout(layoutId = R.layout.activity_vote_campaign_modify)
public class VoteCampaignModifyActivity extends BaseActivity {
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @BindView(R.id.btn_sent)
    Button btnSent;

    @BindView(R.id.etn_title)
    EditText etnTitle;
    @BindView(R.id.etn_tel)
    EditText etnTel;

    /**
     * Grid of campaign images; its contents are owned by mAdapter's list.
     */
    @BindView(R.id.rl_add_pic)
    RecyclerView recyclerView;

    /**
     * Each entry is an http URL from the server, a local file path picked on the device, or "" for
     * the add-picture cell.
     */
    private WBaseRecyclerAdapter<String> mAdapter;
    /**
     * Kept in a field so showPhotoDialog can dismiss a still-showing menu before building a new
     * one.
     */
    private BottomMenuDialog dialog;
    /**
     * Created in setPortraitChangeListener during onCreate. onActivityResult hands every result to
     * it, so it must exist before any result arrives.
     */
    private PhotoUtils photoUtils;

    /**
     * Enroll-deadline picker; a selection writes tvEnrollEndtime and endTime.
     */
    private TimePickerView pvTime;
    @BindView(R.id.rl_enroll_endTime)
    RelativeLayout rlEnrollEndTime;

    /**
     * Activity end picker; a selection writes tvActivityEndtime and startTime.
     */
    private TimePickerView pvTime2;
    @BindView(R.id.rl_activity_end_time)
    RelativeLayout rlActivityEndTime;

    @BindView(R.id.sdv_topic_pic)
    SimpleDraweeView sdvTopicPic;

    /**
     * Last cover picture URI delivered by photoUtils.
     */
    private Uri selectUri;
    @BindView(R.id.tv_enroll_endtime)
    TextView tvEnrollEndtime;
    @BindView(R.id.tv_activity_endtime)
    TextView tvActivityEndtime;
    @BindView(R.id.iv_deadline)
    ImageView ivDeadline;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.rl_rule)
    RelativeLayout rlRule;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.rl_prize)
    RelativeLayout rlPrize;
    @BindView(R.id.tv_prize)
    TextView tvPrize;
    @BindView(R.id.iv_prize)
    ImageView ivPrize;
    @BindView(R.id.rl_vote_way)
    RelativeLayout rlVoteWay;
    @BindView(R.id.tv_vote_way)
    TextView tvVoteWay;
    @BindView(R.id.iv_vote_way)
    ImageView ivVoteWay;
    @BindView(R.id.tv_rule_content)
    TextView tvRuleContent;
    @BindView(R.id.tv_prize_content)
    TextView tvPrizeContent;

    @BindView(R.id.tv_vote_way_content)
    TextView tvVoteWayContent;
    /**
     * One-level picker over inheritance that sets the vote mode.
     */
    private OptionsPickerView pvInheritance;

    /**
     * Vote mode labels. Index 0 maps to code "1" and index 1 to code "2", through the text
     * comparisons in initInheriten and onActionSucc.
     */
    private ArrayList<String> inheritance = new ArrayList<>();
    @BindView(R.id.tv_tag)
    TextView tvTag;

    /**
     * Controller for vote requests; replies come back through onActionSucc and onActionFail, keyed
     * by action name.
     */
    IVote iVote;
    /**
     * Seconds since the epoch as a decimal string. It is set by pvTime2 or from the server's
     * deadline and sent as the start time on submit.
     */
    String startTime = "";
    /**
     * Seconds string set by pvTime or from the server's end_time.
     */
    String endTime = "";
    /**
     * Rule text. An empty value means not yet chosen, and doSent refuses to submit.
     */
    String ruleInfo = "";
    String prizeInfo = "";
    /**
     * Vote mode code, "1" or "2" after a pick or a load; empty blocks submission.
     */
    String voteInfo = "";

    /**
     * Campaign id from the "classify_id" extra, used both to load the campaign and to submit the
     * edit.
     */
    String id = "";

    /**
     * Add-picture handler in the shape GridImageAdapter expects. It offers the same camera or
     * gallery choice as doAddPic, but without the SD card check.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PhotoPickerDialog dialog = new PhotoPickerDialog(mContext);
            dialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                @Override
                public void onCameraPick() {
                    callCamera();
                }

                @Override
                public void onGalleryPick() {
                    callImage();
                }

                @Override
                public void onPostCameraPick() {

                }
            });
            dialog.showDialog(llMain);
        }
    };

    /**
     * The load request goes out before the grid is built. Its reply is applied in onActionSucc,
     * which uses mAdapter, so it relies on arriving after initAdapter below has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        id = intent.getStringExtra("classify_id");
        iVote = mController.getIVote(mContext, this);
        iVote.votePageModiy(id);


        initAdapter();
        // Four image cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Spacing of 12dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingTask(ScreenUtil.dip2px(mContext, 12)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Must run here so photoUtils is non-null when onActivityResult forwards results to it.
        setPortraitChangeListener();
        initTimePicker();
        initInheriten();

        // Delivers RuleChangeEvent and PrizeChangeEvent to the onEvent methods; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // The order must match the code mapping: the first label is "1" and the second is "2".
        inheritance.add("只能投一票");
        inheritance.add("每天能投一票");

    }

    /**
     * Starts with an empty list, so the grid shows nothing until the load reply or a pick supplies
     * entries. Each cell uses item_task_commit.
     */
    private void initAdapter() {
        mAdapter = new WBaseRecyclerAdapter<String>(mContext, new ArrayList<String>(), R.layout.item_task_commit) {
            @Override
            public void convert(ViewHolder holder, ArrayList<String> list, final int position) {
                super.convert(holder, list, position);

                // Read once per bind; the click listeners below capture this path and the bound
                // position.
                final String filePath = getList().get(position);

                final SimpleDraweeView sdvCover = ((SimpleDraweeView) holder.getView(R.id.sdv_pic));
                final ImageView ivClose = ((ImageView) holder.getView(R.id.iv_close));
                RelativeLayout rlMain = (RelativeLayout) holder.getView(R.id.rl_main);

                // The "" entry draws the add icon from resources on a transparent background, with
                // no close button.
                if (TextUtils.isEmpty(filePath)) {
                    sdvCover.setImageURI(Uri.parse("res:///" + R.drawable.icon_add_pic));
                    sdvCover.setBackground(getResources().getDrawable(R.color.transparent));
                    ivClose.setVisibility(View.GONE);
                } else {
                    // Entries starting with "http" are server images; anything else is read as a
                    // local file.
                    if (filePath.startsWith("http")) {
                        sdvCover.setImageURI(UriUtil.getImage(filePath));

                    } else {
                        sdvCover.setImageURI(WWImageUtil.getPicUri(new File(filePath)));
                    }

                    sdvCover.setBackgroundResource(R.drawable.bg_solid_corner_pic);
                    ivClose.setVisibility(View.VISIBLE);
                }

                // Removes the bound entry, then restores the add cell. Example: ["a","b",""] minus
                // position 0 gives ["b",""], whose last entry is "", so nothing is added. A full
                // list of 8 images minus one leaves 7 ending in an image, so "" is appended.
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getList().remove(position);
                        int size = getList().size();
                        LogUtil.e("fasfadsfasfsa",size+"--");
                        // 无图时，只保留添加按钮
                        if (size == 1) {
                            getList().clear();
                            getList().add("");
                        } else {
                            // Appends the add cell only when the list no longer ends with one,
                            // which avoids a duplicate.
                            String lastRes = getList().get(size - 1);
                            if (!TextUtils.isEmpty(lastRes)) {
                                getList().add("");
                            }
                        }
                        // 删除照片
                        WWReviewUtil.delTempReviewImage(filePath);
                        // A full refresh is needed because every later cell shifts position and
                        // their listeners captured the old positions.
                        notifyDataSetChanged();
                    }
                });

                // The add cell starts a pick; an image opens the preview screen at the tapped
                // position.
                sdvCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(filePath)) {
                            doAddPic();

                        } else {
                            // The whole list goes to the preview, including any trailing "" entry.
                            ArrayList<String> list = mAdapter.getList();

                            Intent intent = new Intent(mContext, CirclePhotoShowActivity.class);
                            intent.putExtra("album_pics", list);
                            intent.putExtra("album_pics_position", position);
                            startActivity(intent);
                        }
                    }
                });

            }
        };

        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Bound to btn_add_pic and also called from the add cell. Without a usable SD card it shows a
     * toast and stops before creating the review file or opening the picker.
     */
    @OnClick(R.id.btn_add_pic)
    public void doAddPic() {

        if (!SDCardUtil.isEnable()) {
            ToastUtil.shortToast(mContext, R.string.toast_please_check_sdcard);
            return;
        }
        WWReviewUtil.createReviewFile();

        PhotoPickerDialog dialog = new PhotoPickerDialog(mContext);
        dialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                callCamera();
            }

            @Override
            public void onGalleryPick() {
                callImage();
            }

            @Override
            public void onPostCameraPick() {

            }

        });
        dialog.showDialog(llMain);
    }

    /**
     * Pairs with the register call in onCreate, so events are not sent to a finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    /**
     * Multi-select gallery pick of up to 8 images per call, compressed above 100 KB. The result
     * arrives in onActivityResult under CHOOSE_REQUEST.
     */
    public void callImage() {

        PictureSelector.create(VoteCampaignModifyActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(8)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)
                .synOrAsy(true) //同步false或异步true 压缩
                .sizeMultiplier(0.5f)
                .cropCompressQuality(90)
                .minimumCompressSize(100) // 设置100kb以下的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Same options as callImage but opens the camera. It uses the same request code, so both
     * results go through the same merge.
     */
    public void callCamera() {
        PictureSelector.create(VoteCampaignModifyActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(8)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)
                .synOrAsy(true) //同步false或异步true 压缩
                .sizeMultiplier(0.5f)
                .cropCompressQuality(90)
                .minimumCompressSize(100) // 设置100kb以下的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Every result goes to photoUtils first, for the cover picture flow. Only an OK result with
     * CHOOSE_REQUEST is then merged into the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoUtils.onActivityResult(VoteCampaignModifyActivity.this, requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            ArrayList<String> filePaths = new ArrayList<String>();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Uses the compressed file when the picker made one, otherwise the original path.
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    filePaths.add(media.getCompressPath());
                } else {
                    filePaths.add(media.getPath());
                }
                Log.i("图片-----》", media.getPath());
            }

            ArrayList<String> reviewList = mAdapter.getList();
            int filePathsSize = filePaths.size();
            int adapterSize = reviewList.size();
            // 都没有照片
            if (filePathsSize + adapterSize == 0) {
                recyclerView.setVisibility(View.GONE);
                return;
            }

            // Removes the first "" so new images go before the add cell. Example: ["a",""] plus
            // picks ["b","c"] gives ["a"], then ["a","b","c"], and since 3 < 8 it becomes
            // ["a","b","c",""].
            if (adapterSize > 0) {
                reviewList.remove("");
            }
            for (String path : filePaths) {
                reviewList.add(path);
            }
            // The add cell is shown only while there are fewer than 8 entries.
            if (reviewList.size() < 8) {
                reviewList.add("");
            }
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();

            // Repeats the refresh half a second later on the main thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            }, 500);

        }
    }

    /**
     * Callback for the cover picture flow started by showPhotoDialog. A null URI or one with an
     * empty path leaves the cover unchanged.
     */
    private void setPortraitChangeListener() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {

                    // 选图成功后立即加载本地图片
                    selectUri = uri;

                    // Drops cached copies for this URI from memory and disk, so a new picture
                    // saved under the same URI is loaded fresh instead of read from cache.
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    imagePipeline.evictFromMemoryCache(uri);
                    imagePipeline.evictFromDiskCache(uri);
                    imagePipeline.evictFromCache(uri);

                    // Passing the old controller lets Fresco reuse it while switching the view to
                    // the new URI.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .setOldController(sdvTopicPic.getController())
                            .build();
                    sdvTopicPic.setController(controller);
                }

            }

            @Override
            public void onPhotoCancel() {
            }
        });
    }

    /**
     * Bottom menu for the cover picture: confirm takes a photo and the middle button picks from
     * the gallery, each dismissing the menu first. The chosen image returns through
     * onActivityResult to photoUtils and then onPhotoResult.
     */
    private void showPhotoDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new BottomMenuDialog(mContext);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                photoUtils.takePicture(VoteCampaignModifyActivity.this);
            }
        });
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                photoUtils.selectPicture(VoteCampaignModifyActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * Builds both time pickers in dialog mode with all six fields shown (year through second),
     * each sliding in at the bottom at full width.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEnrollEndtime.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
                // Integer division drops milliseconds, for example 1234567890123 ms becomes
                // "1234567890".
                endTime = date.getTime() / 1000 + "";

            }
        })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();


        // The dialog is only styled when the picker built one.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Full-width container anchored to the bottom with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }


        // Same setup as pvTime, but feeds the activity end field and startTime.
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvActivityEndtime.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
                startTime = date.getTime() / 1000 + "";
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();

        Dialog mDialog2 = pvTime2.getDialog();
        if (mDialog2 != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog2.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }

    /**
     * A pick shows the label and stores its code. A label matching neither text would leave
     * voteInfo holding the label itself.
     */
    private void initInheriten() {
        pvInheritance = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvVoteWayContent.setText(inheritance.get(options1));
                voteInfo = inheritance.get(options1);
                if (inheritance.get(options1).equals("只能投一票")) {
                    voteInfo = "1";
                } else if (inheritance.get(options1).equals("每天能投一票")) {
                    voteInfo = "2";
                }
            }
        })
                .setLineSpacingMultiplier(2.0f)  // 设置两横线之间的间隔倍数
                .setDividerColor(Color.DKGRAY)  // 设置分割线的颜色
                .setContentTextSize(20)  // 设置滚轮文字的大小
                .isDialog(false)
                .build();

        // Passes the inheritance list as the only picker level.
        pvInheritance.setPicker(inheritance);//一级选择器


        // Built with isDialog(false), so the styling below runs only if getDialog still returns a
        // dialog.
        Dialog mDialog3 = pvInheritance.getDialog();
        if (mDialog3 != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog3.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }

    /**
     * Formats the date in the default time zone as "yyyy-MM-dd HH:mm:ss". A new formatter is made
     * on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.e("getTime()jj", "choice date millis: " + date.getTime() / 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * Leaves without saving anything.
     */
    @OnClick(R.id.btn_back_1)
    void doBack() {
        finish();
    }


    /**
     * Tapping tv_tag opens the cover picture menu.
     */
    @OnClick(R.id.tv_tag)
    void doTopicPic() {
        showPhotoDialog();
    }

    /**
     * Checks fields in order and shows a toast for the first one missing. A grid of size 1 holds
     * only the add cell, because the list always keeps at least "".
     */
    @OnClick(R.id.btn_sent)
    void doSent() {

        if (etnTitle.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请填写活动标题");
        } else if (etnTel.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请填写联系电话");
        } else if (tvEnrollEndtime.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请填写报名截止日期");
        } else if (tvActivityEndtime.getText().toString().equals("")) {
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
            ArrayList<String> list = mAdapter.getList();
            ArrayList<String> img = new ArrayList<>();
            ArrayList<String> img2 = new ArrayList<>();

            // Entries starting with "http" go to img, which is sent as a JSON string; every other
            // entry goes to img2 as a local path.
            for (String url : list) {
                Log.e("fdasfasfas3",url+"--");
                if (url.startsWith("http")) {
                    img.add(url);
                } else {
                    Log.e("fdasfasfas",url+"--");


                    img2.add(url);
                }
            }

            // The loading view is hidden in onActionSucc for the build action or in onActionFail.
            LoadingUtil.show(mContext);

            LoadingUtil.show(mContext);
           LogUtil.e("fadsfsafsa", JSON.toJSONString(img));
            // startTime and endTime carry the seconds strings from pvTime2 and pvTime, or from the
            // loaded deadline and end_time.
            iVote.voteCampaignBuild(etnTitle.getText().toString(), ruleInfo, img2, startTime, endTime, prizeInfo, id, voteInfo, etnTel.getText().toString(), JSON.toJSONString(img), "");
        }
    }


    /**
     * The activity end row opens pvTime2.
     */
    @OnClick(R.id.rl_activity_end_time)
    void doStart() {
        pvTime2.show(llMain);
    }

    /**
     * The enroll deadline row opens pvTime.
     */
    @OnClick(R.id.rl_enroll_endTime)
    void doTime() {
        pvTime.show(llMain);
    }

    /**
     * Sends the current rule text under the "id" extra; the edited text returns as a
     * RuleChangeEvent.
     */
    @OnClick(R.id.rl_rule)
    void doRule() {
        Intent intent = new Intent(mContext, VoteRuleActivity.class);
        intent.putExtra("id", ruleInfo);
        startActivity(intent);
    }

    /**
     * Sends the current prize text under the "id" extra; the edited text returns as a
     * PrizeChangeEvent.
     */
    @OnClick(R.id.rl_prize)
    void doPrize() {
        Intent intent = new Intent(mContext, VotePrizeActivity.class);
        intent.putExtra("id", prizeInfo);
        startActivity(intent);
    }

    @OnClick(R.id.rl_vote_way)
    void doVoteWay() {
        pvInheritance.show();
    }


    /**
     * The event's getCity value holds the rule text. It is stored for submission and shown in the
     * row.
     */
    public void onEvent(RuleChangeEvent event) {
        ruleInfo = event.getCity();
        tvRuleContent.setText(event.getCity());
    }

    /**
     * Stores the prize text carried by getCity and shows it in the prize row.
     */
    public void onEvent(PrizeChangeEvent event) {
        prizeInfo = event.getCity();
        tvPrizeContent.setText(event.getCity());
    }

    /**
     * Replies are told apart by action name. A build success closes the screen, and a load reply
     * fills the form.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();

        if ("VOTE_CAMPAIGN_BUILD".equals(action)) {
            LoadingUtil.hide();
            ToastUtil.shortToast(mContext, "编辑成功");
            finish();
        } else if ("VOTE_PAGE_MODIFY".equals(action)) {
            // The cast relies on the controller sending a VoteMemberDetailResult2 for this action.
            VoteMemberDetailResult2 result2 = (VoteMemberDetailResult2) result;
            VoteMemberDetailData2 data = result2.getData();

            String vote_title = data.getVote_title();
            String phone = data.getPhone();
            String deadline = data.getDeadline();
            String end_time = data.getEnd_time();
           String vote_rule = data.getVote_rule();
           String award = data.getAward();
            String vote_set = data.getVote_set();


            etnTitle.setText(vote_title);
            etnTel.setText(phone);
            // Server times are seconds strings, multiplied by 1000 to get milliseconds.
            // Long.parseLong throws on null or non-numeric text. end_time fills the field that
            // pvTime edits, and deadline the one pvTime2 edits, matching endTime and startTime
            // below.
            tvEnrollEndtime.setText(CalendarUtil.getCurrentDate(Long.parseLong(end_time) * 1000));
            tvActivityEndtime.setText(CalendarUtil.getCurrentDate(Long.parseLong(deadline) * 1000));
            tvRuleContent.setText(vote_rule);
            ruleInfo = vote_rule;
            prizeInfo = award;
            tvPrizeContent.setText(award);
            // The server code is stored as is. A label is shown only for "1" or "2", and vote_set
            // must be non-null or equals throws.
            voteInfo = vote_set;

            startTime = deadline;
            endTime = end_time;

           if (vote_set.equals("1")) {
                tvVoteWayContent.setText("只能投一票");
            } else if (vote_set.equals("2")) {
                tvVoteWayContent.setText( "每天能投一票");
            }

            //图片
            ArrayList<String> imageList = data.getVote_img();
            // A list with images gets the add cell appended if it has fewer than 8 entries; this
            // changes the list taken from data. A null or empty list shows only the add cell.
            if (!ListUtil.isEmpty(imageList)) {
                if (imageList.size() < 8) {
                    imageList.add("");
                }
                LogUtil.e("fsadfdasfas","fdsfasdfs");

                recyclerView.setVisibility(View.VISIBLE);
                mAdapter.setList(imageList);
                mAdapter.notifyDataSetChanged();
            } else {
                ArrayList<String> imageList2 = new ArrayList<>();
                imageList2.add("");
                LogUtil.e("fsadfdasfas","fdsfasdfs");
                recyclerView.setVisibility(View.VISIBLE);
                mAdapter.setList(imageList2);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Applies to any failed action: shows the server message and hides the loading view shown by
     * doSent.
     */
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }
}
