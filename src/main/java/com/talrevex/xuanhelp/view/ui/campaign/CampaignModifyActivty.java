/*
 * Loads an existing campaign by the id passed in the launching intent, fills the title, content,
 * price, end time and picture grid, lets the user edit them, and sends the edit back. Server
 * results arrive through onActionSucc and are told apart by action string: the load result fills
 * the form, and the send result closes the screen. The picture grid is backed by the adapter's
 * string list, where an empty string marks the trailing add tile; onActionSucc, onActivityResult
 * and the close button each put that tile back only while fewer than nine entries are present.
 * Picked or captured images return through the CHOOSE_REQUEST branch of onActivityResult, and the
 * time picker writes the chosen end time into endTime as seconds.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.app.Dialog;
import android.content.Intent;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.campaign.CampaignModifyData;
import com.talrevex.xuanhelp.model.campaign.CampaignModifyResult;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.WWImageUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.common.SDCardUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICampaign;
import com.talrevex.xuanhelp.view.custom.GridSpacingTask;
import com.talrevex.xuanhelp.view.custom.adapter.GridImageAdapter;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;
import com.talrevex.xuanhelp.view.ui.common.CirclePhotoShowActivity;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The layout shown by this screen is named by this annotation; this class never calls
 * setContentView itself.
 */
@WLayout(layoutId = R.layout.activity_campaign_modify)

public class CampaignModifyActivty extends BaseActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_more_info)
    EditText tvMoreInfo;
    @BindView(R.id.rl_add_pic)
    RecyclerView recyclerView;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.etn_price)
    EditText etnPrice;
    @BindView(R.id.btn_sent)
    Button btnSent;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Built once in initTimePicker during onCreate and shown by doPrice, so onCreate must run
     * initTimePicker before any click reaches doPrice.
     */
    private TimePickerView pvTime;

    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Entries are remote URLs for images already on the server, local file paths for new picks,
     * and "" for the add tile, which is always kept last.
     */
    private WBaseRecyclerAdapter<String> adapter;
    /**
     * Read from the "classify_id" extra; it is used both to load the campaign and to identify it
     * again when sending.
     */
    String id;
    ICampaign iCampaign;
    /**
     * Both stay empty until the load result arrives; startTime is sent back unchanged, while
     * endTime starts as the server value and is replaced by the picker's seconds value.
     */
    String endTime = "";
    String startTime = "";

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
                public void onPostCameraPick() {

                }

                @Override
                public void onGalleryPick() {
                    callImage();
                }
            });
            dialog.showDialog(llMain);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The campaign is requested here, and its data comes back through onActionSucc with the
        // "CAPMAIGN_ENROLL_MODIFY" action.
        id = getIntent().getStringExtra("classify_id");
        iCampaign = mController.getICampaign(mContext,this);
        iCampaign.getCampaignModify(id);
        initAdapter();
        // Four images per row, with a 12dp gap converted to pixels for the item decoration.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpacingTask(ScreenUtil.dip2px(mContext, 12)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());//设置item动画
        recyclerView.setAdapter(adapter);
        // Removes temporary review images left over from an earlier session before new ones are
        // created.
        WWReviewUtil.delTempReviewImage();
        initTimePicker();
        // The price is shown for reading only and is sent back as loaded.
        etnPrice.setEnabled(false);
    }

    /**
     * 图片列表adapter的实现
     *
     * @see WBaseRecyclerAdapter
     */
    private void initAdapter() {
        // Each entry is bound to the item_task_commit layout; the list starts empty until
        // onActionSucc or onActivityResult fills it.
        adapter = new WBaseRecyclerAdapter<String>(mContext, new ArrayList<>(), R.layout.item_task_commit) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<String> list, final int position) {
                super.convert(holder, list, position);

                final String filePath = getList().get(position);
                SimpleDraweeView simpleDraweeView = holder.getView(R.id.sdv_pic);
                ImageView ivClose =  holder.getView(R.id.iv_close);
                RelativeLayout rlMain = holder.getView(R.id.rl_main);
                // An empty path is the add tile: it shows the add icon on a transparent background
                // and hides the close button.
                if(TextUtils.isEmpty(filePath)) {
                    simpleDraweeView.setImageURI(Uri.parse("res:///" + R.drawable.icon_add_pic));
                    simpleDraweeView.setBackground(getResources().getDrawable(R.color.transparent));
                    ivClose.setVisibility(View.GONE);
                } else {
                    // Server images are loaded through UriUtil, and local picks through a file
                    // URI.
                    if (filePath.startsWith("http")) {
                        simpleDraweeView.setImageURI(UriUtil.getImage(filePath));
                    }else{
                        simpleDraweeView.setImageURI(WWImageUtil.getPicUri(new File(filePath)));
                    }
                    simpleDraweeView.setBackgroundResource(R.drawable.bg_solid_corner_pic);
                    ivClose.setVisibility(View.VISIBLE);
                }
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the entry at the bound position, then repairs the tail. For
                        // example, [a, ""] becomes [""], whose size of 1 hides the grid and clears
                        // it; a full list p1..p9 loses p3 and, because p9 is last, gets ""
                        // appended.
                        getList().remove(position);
                        int size = getList().size();
                        if (size == 1) {
                            recyclerView.setVisibility(View.GONE);
                            getList().clear();
                        } else {
                            if(!TextUtils.isEmpty(getList().get(size - 1))){
                                getList().add("");
                            }
                        }
                        // Deletes the temporary review file for the removed path.
                        WWReviewUtil.delTempReviewImage(filePath);
                        // The standalone add button returns only once the list is completely
                        // empty.
                        ivAddPic.setVisibility(getList().isEmpty() ? View.VISIBLE : View.GONE);
                        notifyDataSetChanged();
                    }
                });
                simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the add tile runs the same SD card check and picker dialog as
                        // the standalone add button; tapping a picture opens the viewer at that
                        // index with the whole list.
                        if(TextUtils.isEmpty(filePath)) {
                            doAddPic();
                        } else {
                            ArrayList<String> pics = adapter.getList();
                            Intent intent = new Intent(mContext, CirclePhotoShowActivity.class);
                            intent.putExtra("album_pics", pics);
                            intent.putExtra("album_pics_position", position);
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
    }




    /**
     * 调用图片选择器
     */
    public void callImage() {
        // The item count includes the add tile, so one is subtracted before computing the
        // remaining slots: three pictures plus the tile give 4, then 3, so up to 6 more can be
        // picked.
        int size = adapter.getItemCount();
        if (size > 0) {
            size = size - 1;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9 - size)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调,onActivityResult code
    }

    /**
     * 调用拍照
     */
    public void callCamera() {
        // Captured photos return under the same CHOOSE_REQUEST code, so onActivityResult handles
        // them exactly like gallery picks.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调,onActivityResult code
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // The load result: its fields fill the form, and its picture URLs become the grid list.
        if("CAPMAIGN_ENROLL_MODIFY".equals(action)){
            CampaignModifyResult campaignModifyResult = (CampaignModifyResult) result;
            CampaignModifyData campaignModifyData = campaignModifyResult.getData();

            String title = campaignModifyData.getActivity_title();
            String content = campaignModifyData.getActivity_content();
            String price = campaignModifyData.getActivity_price();
            String time = campaignModifyData.getEnd_time();
            endTime = campaignModifyData.getEnd_time();
            startTime = campaignModifyData.getStart_time();

            etTitle.setText(title);
            tvMoreInfo.setText(content);
            etnPrice.setText(price);
            // The server end time is parsed as a long for display, and Long.parseLong throws
            // NumberFormatException on non-numeric text. endTime keeps the raw value until the
            // picker replaces it.
            tvEndTime.setText(CalendarUtil.formatDate(Long.parseLong(time)));
            ArrayList<String> pics = campaignModifyData.getActivity_img();
            // With no server pictures, the grid stays hidden and the standalone add button stays
            // visible.
            if (!ListUtil.isEmpty(pics)) {
                int size = pics.size();
                if(size < 9){
                    pics.add("");
                }
                recyclerView.setVisibility(View.VISIBLE);
                ivAddPic.setVisibility(View.GONE);
                adapter.setList(pics);
                adapter.notifyDataSetChanged();
            }





        }else if("CAPMAIGN_SENT".equals(action)){

            setResult(100);
            EventBus.getDefault().post(new PostEvent());
            ToastUtil.shortToast(mContext,"编辑成功");
            finish();

        }
    }

    /**
     * Any failed request shows the server message and hides the loading indicator that may be
     * showing.
     */
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * 添加图片
     */
    @OnClick(R.id.iv_add_pic)
    public void doAddPic() {
        // 检查手机是否卡齐全
        if (!SDCardUtil.isEnable()) {
            ToastUtil.shortToast(mContext, R.string.toast_please_check_sdcard);
            return;
        }
        // 生成缓存文件
        WWReviewUtil.createReviewFile();

        PhotoPickerDialog dialog = new PhotoPickerDialog(mContext);
        dialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                callCamera();
            }

            @Override
            public void onPostCameraPick() {

            }

            @Override
            public void onGalleryPick() {
                callImage();
            }
        });
        dialog.showDialog(llMain);


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ArrayList<String> listPicPath = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        // The compressed copy is preferred because the picker is configured with
                        // compress(true).
                        if (media.isCompressed()) {
                            listPicPath.add(media.getCompressPath());
                        } else {
                            listPicPath.add(media.getPath());
                        }
                        Log.i("图片-----》",media.getPath());
                    }

                    ArrayList<String> picture = adapter.getList();
                    int pathCount = listPicPath.size();
                    int sizeCount = picture.size();
                    // With nothing selected and nothing already in the grid, the standalone add
                    // button is shown again instead of an empty grid.
                    if (pathCount + sizeCount == 0) {
                        // 选中数据为空
                        ivAddPic.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    if (sizeCount > 0) {
                        // remove("") removes the first matching element, which is the trailing
                        // tile, so new paths are appended after the existing pictures. For
                        // example, [a, ""] plus two picks becomes [a], then [a, x, y], then [a, x,
                        // y, ""].
                        picture.remove("");
                    }
                    for (String filePath : listPicPath) {
                        picture.add(filePath);
                    }
                    if(picture.size()<9) {
                        picture.add("");
                    } else {
                        ivAddPic.setVisibility(View.INVISIBLE);
                    }
                    ivAddPic.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    // The same refresh is repeated half a second later on this thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                    break;
            }
        }
    }

    /**
     * Formats the picked date for display, while the log line shows its epoch seconds.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.e("getTime()jj", "choice date millis: " + date.getTime()/1000);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);

    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // On confirm, the label shows the formatted date and endTime stores whole seconds as text;
        // for example, 90500 ms becomes "90".
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvEndTime.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
                endTime = (date.getTime()/1000)+"";
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
                .build();

        // In dialog mode, the picker content is stretched full width along the bottom with no side
        // margins, then the window slides in from the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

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

    }
    @OnClick(R.id.rl_price)
    void doPrice() {
        // Opens the end-time picker; the selection is written back in onTimeSelect.
        pvTime.show(llMain);
    }
    /**
     * The checks run in this order: title, content, picture count, then end time. The first one
     * that fails shows a toast and stops the send.
     */
    @OnClick(R.id.btn_sent)
    void doSent() {
        int size = adapter.getItemCount();
        if(etTitle.getText().toString().equals("")){
            ToastUtil.shortToast(mContext,"请输入活动标题");
            return;
        }if(tvMoreInfo.getText().toString().equals("")){
            ToastUtil.shortToast(mContext,"请输入活动内容");
            return;
        }if(size == 0){
            ToastUtil.shortToast(mContext,"请至少选择一张图片");
            return;
        }
         if(tvEndTime.getText().toString().equals("")){
            ToastUtil.shortToast(mContext,"请选择截止时间");
            return;
        }

        List<String> pictureList = adapter.getList();
        ArrayList<String> uploadPics = new ArrayList<>();
        ArrayList<String> noUploadPics = new ArrayList<>();
        // Entries starting with http are already on the server and go as a JSON array string;
        // every other entry goes in the local list.
        for (String path : pictureList) {
            if (path.startsWith("http")) {
                uploadPics.add(path);
            } else {
                noUploadPics.add(path);
            }
        }
        // Title and content are trimmed before sending, and startTime and endTime go as stored in
        // their fields.
        iCampaign.sentCampaign(etTitle.getText().toString().trim(),tvMoreInfo.getText().toString().trim()
                ,noUploadPics,etnPrice.getText().toString().trim(),startTime,endTime,
                JSON.toJSONString(uploadPics),id,"0","");


    }

}
