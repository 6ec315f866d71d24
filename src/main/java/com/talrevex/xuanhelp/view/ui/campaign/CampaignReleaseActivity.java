/*
 * Lets the user compose and publish a campaign from a title, detail text, an end time, up to nine
 * images and at most one video, then submits it through ICampaign after a confirmation dialog.
 * Images come back from PictureSelector gallery or camera screens into onActivityResult, which
 * replaces selectList and refreshes the grid adapter. The video URL arrives separately through
 * onEvent into videoNewUrl. The end time comes from a bottom time picker that fills both the
 * visible text and endTime in seconds. doSent checks the form in a fixed order, collects file
 * paths and, once the user confirms, calls sentCampaign; onActionSucc then opens the detail screen
 * with the returned order number and closes this one.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.VideoEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.campaign.CampaignSentResult;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.common.SDCardUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICampaign;
import com.talrevex.xuanhelp.view.custom.FullyGridLayoutManager;
import com.talrevex.xuanhelp.view.custom.adapter.GridImageAdapter;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;
import com.talrevex.xuanhelp.view.dialog.CampaignCommitDialog;
import com.talrevex.xuanhelp.view.dialog.CircleVideoDialog;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;
import com.talrevex.xuanhelp.view.ui.common.VideoShowActivity;
import com.talrevex.xuanhelp.view.ui.test.TestVideo2Activity;

import io.rong.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The BindView fields and OnClick methods are wired by CampaignReleaseActivity_ViewBinding. The
 * plain fields iCampaign, startTime, endTime, isCircle and videoNewUrl hold the form state that
 * doSent passes to sentCampaign.
 */
@WLayout(layoutId = R.layout.activity_campaign_release)
public class CampaignReleaseActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_more_info)
    EditText tvMoreInfo;
    @BindView(R.id.rl_add_pic)
    RecyclerView recyclerView;
    @BindView(R.id.btn_sent)
    Button btnSent;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Set in onCreate from mController. doSent's confirmation callback is the only caller here, so
     * it is in place before any submit.
     */
    ICampaign iCampaign;
    /**
     * Both times are Unix seconds held as strings. startTime is fixed once in onCreate. endTime
     * stays empty until a time is picked, and doSent blocks that case through its tvEndTime check,
     * because onTimeSelect sets the text and endTime together.
     */
    String startTime="";
    String endTime="";

    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.etn_price)
    EditText etnPrice;
    @BindView(R.id.show_tag)
    SwitchButton showTag;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;


    @BindView(R.id.rl_upload_video)
    RelativeLayout rlUploadVideo;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    /**
     * selectList is the image selection the grid shows. onActivityResult swaps in a new list
     * object, so adapter.setList has to be called again each time or the grid keeps the old list.
     */
    private GridImageAdapter adapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Built in initTimePicker during onCreate and shown by doPrice, so a click can never find it
     * unset.
     */
    private TimePickerView pvTime;


    /**
     * Empty until onEvent stores the uploaded video's id. A non-empty value blocks further uploads
     * in doUploadVideo and satisfies the media check in doSent.
     */
    String videoNewUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iCampaign = mController.getICampaign(mContext, this);
        // Four columns per row; the adapter cap of 9 matches maxSelectNum in callImage and
        // callCamera.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(mContext,
                onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        // Clicks index selectList by the adapter position. The size check keeps an empty list from
        // being indexed.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            //预览图片
                            PictureSelector.create(CampaignReleaseActivity.this)
                                    .themeStyle(R.style.picture_default_style) // xml设置主题
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            //预览视频
                            PictureSelector.create(CampaignReleaseActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            //预览音频
                            PictureSelector.create(CampaignReleaseActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Integer division truncates: 1,700,000,123,456 ms becomes "1700000123".
        startTime=System.currentTimeMillis()/1000+"";

        //delete temp review
        WWReviewUtil.delTempReviewImage();

        // Must run before any click, since doPrice calls pvTime.show without a null check.
        initTimePicker();
        // isCircle keeps its default "0" until the switch is first toggled, then tracks it as "1"
        // or "0".
        showTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isCircle = "1";
                } else {
                    isCircle = "0";
                }
            }
        });
        EventBus.getDefault().register(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 添加图片回调
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Offers the same camera/gallery choice as doAddPic, but skips the SD-card check and
            // temp file creation; onPostCameraPick does nothing.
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
     * Multi-image gallery seeded with selectList, so current picks start selected. The result
     * returns to onActivityResult under CHOOSE_REQUEST.
     */
    public void callImage() {
        PictureSelector.create(CampaignReleaseActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @OnClick(R.id.iv_add_pic)
    public void doAddPic() {
        // Checked first, so no temp file is created and no picker is shown when storage is
        // unavailable.
        if (!SDCardUtil.isEnable()) {
            ToastUtil.shortToast(mContext, R.string.toast_please_check_sdcard);
            return;
        }

        //create temp file
        WWReviewUtil.createReviewFile();

        //show photo picker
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
     * Configured like callImage and reports under the same CHOOSE_REQUEST code. onActivityResult
     * therefore handles camera and gallery in one branch and replaces selectList with whatever
     * comes back.
     */
    public void callCamera() {
        PictureSelector.create(CampaignReleaseActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();

    }

    /**
     * Sent as the isCircle argument of sentCampaign.
     */
    String isCircle = "0";

    @OnClick(R.id.rl_upload_video)
    void doUploadVideo() {
        // Allows one video per campaign: once onEvent has stored a URL, further taps only show a
        // toast.
        if (!TextUtils.isEmpty(videoNewUrl)) {
            ToastUtil.shortToast(mContext, "已上传视频");

            return;
        }


        CircleVideoDialog dialog = new CircleVideoDialog(mContext);
        // onCameraPick records through TestVideo2Activity, onPostCameraPick picks from the gallery
        // via callVideo, and onGalleryPick does nothing.
        dialog.setListener(new CircleVideoDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                callVideoCamera();

            }

            @Override
            public void onPostCameraPick() {
                callVideo();

            }

            @Override
            public void onGalleryPick() {

            }
        });
        dialog.showDialog(llMain);
    }

    @OnClick(R.id.rl_price)
    void doPrice() {
        // The rl_price row opens the end-time picker built in initTimePicker.
        pvTime.show(llMain);
    }

    @OnClick(R.id.btn_sent)
    void doSent() {
        // Checks run as title, details, end time, then media. The first failure shows its toast
        // and returns, so one tap gives one message. Because of trim, a title of only spaces
        // counts as empty.
        if (etTitle.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入标题");
            return;
        }

        if (tvMoreInfo.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入详细信息");
            return;
        }

        // tvEndTime is only filled by onTimeSelect, which sets endTime in the same call, so
        // non-empty text means endTime is set.
        if (TextUtils.isEmpty(tvEndTime.getText())) {
            ToastUtil.shortToast(mContext, "请选择截止时间");
            return;
        }
        // Passes with images only, a video only, or both.
        if (selectList.size() == 0 && TextUtils.isEmpty(videoNewUrl)) {
            ToastUtil.shortToast(mContext, "最少添加一张图片或者添加一个视频");
            return;
        }
        // Paths keep selectList's order, using the compressed file when there is one. For example,
        // a compressed image followed by an uncompressed one gives [compressPath of the first,
        // path of the second].
        ArrayList<String> arrayList = new ArrayList<>();
        if(selectList.size()>0) {
            for (LocalMedia localMedia : selectList) {
                if (localMedia.isCompressed()) {
                    arrayList.add(localMedia.getCompressPath());
                    Log.i("图片-----》", localMedia.getCompressPath());
                } else {
                    arrayList.add(localMedia.getPath());
                    Log.i("图片-----》", localMedia.getPath());

                }
            }
        }

        // Nothing is sent until the user confirms through onDelete. The loading indicator shown
        // there is hidden again in onActionSucc or onActionFail.
        CampaignCommitDialog dialog = new CampaignCommitDialog(mContext);
        dialog.setCartDeleteListener(new CampaignCommitDialog.OnCartDeleteListener() {
            @Override
            public void onDelete() {
                LoadingUtil.show(mContext);
                iCampaign.sentCampaign(etTitle.getText().toString().trim(), tvMoreInfo.getText().toString().trim(), arrayList, "0", startTime, endTime, "", "", isCircle, videoNewUrl);

            }
        });
        dialog.showDialog(llMain);


    }
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only this action opens the detail screen and hides the loading indicator; results with
        // other actions pass through untouched here.
        if ("CAPMAIGN_SENT".equals(result.getAction())) {
            // The order number travels under the extra key "classify_id". finish() keeps Back from
            // returning to the filled-in form.
            String order_no = ((CampaignSentResult) result).getData().getOrder_no();
            Intent intent = new Intent(mContext, CampaignDetailActivity.class);
            intent.putExtra("classify_id", order_no);
            startActivity(intent);
            finish();
            LoadingUtil.hide();

        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // The form stays as it was, so the user can correct it and submit again.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }
    /**
     * Produces display text only, in the default time zone; the value actually sent is endTime in
     * seconds.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.e("getTime()jj", "choice date millis: " + (date.getTime() / 1000));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * The six true flags show year, month, day, hour, minute and second columns. isDialog makes
     * the picker a Dialog, whose container is then stretched to full width and pinned to the
     * bottom with a slide animation.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTime.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
                // Truncated to whole seconds the same way as startTime, so both times sent share
                // one unit.
                endTime = (date.getTime() / 1000) + "";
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
        // The layout changes apply only when the builder produced a dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request-code results are read only on RESULT_OK. A result code of 101 is handled below,
        // whatever the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        Log.i("图片-----》", localMedia.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                // The code callVideo requests with. The first chosen video is opened in
                // VideoShowActivity under "classify_id". This does not set videoNewUrl; only
                // onEvent does.
                case 909:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    String path = list.get(0).getPath();

                    Log.e("FDASFASFSAFSA", path);

                    Intent intent = new Intent(mContext, VideoShowActivity.class);
                    intent.putExtra("classify_id", path);
                    startActivity(intent);
                    break;
            }
        } else if (resultCode == 101) {
            String path = data.getStringExtra("path");
            String url = data.getStringExtra("url");
            Log.e("CJT", path + "--" + url);
            Intent intent = new Intent(mContext, VideoShowActivity.class);
            intent.putExtra("classify_id", url);
            startActivity(intent);
        }

    }

    /**
     * Single-selection video gallery reporting under 909. The result is handled in
     * onActivityResult's 909 branch.
     */
    public void callVideo() {
        PictureSelector.create(CampaignReleaseActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(2)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoMaxSecond(30)//显示多少秒以内的视频or音频也可适用
                .forResult(909);//结果回调onActivityResult code
    }


    /**
     * Starts TestVideo2Activity for request 100. In onActivityResult, only the resultCode 101
     * branch reads what it returns.
     */
    public void callVideoCamera() {

        Intent intent = new Intent(mContext, TestVideo2Activity.class);
        startActivityForResult(intent, 100);

    }

    /**
     * Records the uploaded video's id. After this, doUploadVideo refuses new uploads and doSent
     * accepts a form with no images.
     */
    public void onEvent(VideoEvent event) {

        tvVideo.setText("视频已上传");

        videoNewUrl = event.getId();
        Log.e("fdsafsafsafsa", videoNewUrl);

    }
}
