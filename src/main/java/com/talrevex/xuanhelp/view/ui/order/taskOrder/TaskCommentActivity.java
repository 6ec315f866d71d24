/*
 * Collects a review of a task. The header shows the signed-in user's avatar and nickname from
 * SPUser; the user sets a star rating, writes text and may attach up to nine pictures. The review
 * goes to ITask.getMyTaskComment along with the task id from the intent. PictureSelector returns
 * under CHOOSE_REQUEST, and onActivityResult swaps the new list into selectList and the grid
 * adapter, which the preview and submit steps read. doRelease shows a loading indicator that
 * onActionSucc hides; a TASK_COMMENT success posts a PostEvent and closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.order.taskOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.common.SDCardUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ITask;
import com.talrevex.xuanhelp.view.custom.FullyGridLayoutManager;
import com.talrevex.xuanhelp.view.custom.adapter.GridImageAdapter;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * com.talrevex.xuanhelp.view.ui.order.taskOrder
 * 任务评价
 */
@WLayout(layoutId = R.layout.activity_task_comment)
public class TaskCommentActivity extends BaseActivity {

    /**
     * 评价资料
     */

    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rl_add_pic)
    RecyclerView recyclerView;
    @BindView(R.id.etc_desc)
    EditText etcDesc;

    @BindView(R.id.library_tinted_wide_ratingbar)
    MaterialRatingBar libraryTintedWideRatingbar;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.sdv_name)
    TextView sdvName;
    /**
     * Rating kept as a double. The listener stores a whole number, so String.valueOf sends it with
     * a decimal part: a 4-star rating goes out as "4.0" and the untouched default as "5.0".
     */
    double num = 5;
    /**
     * Task id from the intent, passed first to getMyTaskComment.
     */
    String id = "";


    private static final int PHOTO_REQUEST_TAKEPHOTO = 4;
    private static final int PHOTO_REQUEST_GALLERY = 5;
    private static final int PHOTO_REQUEST_CUT = 6;

    /**
     * Replaced, not edited, by onActivityResult, so readers must always go through the field; the
     * adapter gets each new list object again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private WBaseRecyclerAdapter<String> mAdapter;

    private File tempFile = new File(WWReviewUtil.getTempPath());
    private GridImageAdapter adapter;

    /**
     * Obtained from the base controller with this activity as the callback, so replies arrive in
     * onActionSucc.
     */
    ITask iTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The task id is read as a string extra under "classify_id"; if the extra is absent,
        // getStringExtra gives null and that replaces the empty default.
        id = getIntent().getStringExtra("classify_id");
        // The header shows the current user from SPUser, not data carried by the intent.
        sdvPic.setImageURI(SPUser.getAvatar(mContext));
        sdvName.setText(SPUser.getNickName(mContext));

        iTask = mController.getiTask(mContext, this);
        WWReviewUtil.delTempReviewImage();
        libraryTintedWideRatingbar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The cast drops any fraction before widening back to double, so 3.5 stars is
                // stored as 3.0. A zero rating is set back to one star on both bars.
                num = (int) rating;
                if (num == 0) {
                    LogUtil.e("fdsafsafdsafsda", num + "--" + rating);

                    libraryTintedWideRatingbar.setRating(Float.parseFloat("1"));
                    ratingBar.setRating(Float.parseFloat("1"));

                }
            }
        });

        // Four-column vertical grid for the attached pictures, capped at nine to match the
        // picker's maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // onAddPicClickListener is a field initializer, so it already exists when the adapter
        // receives it.
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);


        adapter.setList(selectList);
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList directly. pictureToVideo yields 1, 2 or 3 for image,
                // video or audio previews, and any other value opens nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TaskCommentActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(TaskCommentActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TaskCommentActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 任务评价头部返回
     */
    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * 发布评论
     */
    @OnClick(R.id.btn_release)
    void doRelease() {
        // Only empty or whitespace-only text is rejected, before the loading indicator is shown;
        // the rating is sent as it is.
        if (etcDesc.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入评价内容");
            return;
        }
        // onActionSucc hides this indicator for every action it receives.
        LoadingUtil.show(mContext);
        ArrayList<String> arrayList = new ArrayList<>();
        // One path per attachment in selection order: the compressed file if PictureSelector made
        // one, otherwise whatever WWReviewUtil.getCompressPath returns for the original path. An
        // empty selection sends an empty list.
        for (LocalMedia media : selectList) {
            arrayList.add(media.isCompressed() ? media.getCompressPath() : WWReviewUtil.getCompressPath(media.getPath()));
        }
        // Arguments go in this order: task id, rating text, trimmed comment, picture paths.
        iTask.getMyTaskComment(id, String.valueOf(num), etcDesc.getText().toString().trim(), arrayList);

    }

    @OnClick(R.id.iv_add_pic)
    public void doAddPic() {
        // Without usable external storage it stops with a toast before the dialog is built.
        if (!SDCardUtil.isEnable()) {
            ToastUtil.shortToast(mContext, R.string.toast_please_check_sdcard);
            return;
        }
        WWReviewUtil.createReviewFile();


        // The camera and gallery choices go to callCamera and callImage; the third callback is
        // left empty.
        PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(mContext);
        photoPickerDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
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
        photoPickerDialog.showDialog(llMain);
    }

    /**
     * 添加评论图片监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(mContext);
            photoPickerDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {

                @Override
                public void onCameraPick() {
                    PictureSelector.create(TaskCommentActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .theme(R.style.picture_QQ_style)
                            .maxSelectNum(9)
                            .minSelectNum(0)
                            .imageSpanCount(3)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .previewVideo(false)
                            .enablePreviewAudio(false)
                            .isCamera(false)
                            .isZoomAnim(true)
                            .enableCrop(false)
                            .compress(true)
                            .synOrAsy(true)
                            .sizeMultiplier(0.5f)
                            .selectionMedia(selectList)
                            .cropCompressQuality(90)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.CHOOSE_REQUEST);

                }

                @Override
                public void onGalleryPick() {
                    callImage();
                }

                @Override
                public void onPostCameraPick() {


                }


            });
            photoPickerDialog.showDialog(llMain);
        }

    };


    /**
     * Opens the camera for images only, with the current selection passed through selectionMedia.
     * The result returns under PictureConfig.CHOOSE_REQUEST, the same case the gallery uses.
     */
    public void callCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .sizeMultiplier(0.5f)
                .selectionMedia(selectList)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Gallery counterpart of callCamera: up to nine images, no cropping, compression on, three
     * thumbnails per row.
     */
    public void callImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .sizeMultiplier(0.5f)
                .selectionMedia(selectList)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActionSucc(Result result) {
        // Base handling runs first. Only TASK_COMMENT shows the toast, posts a PostEvent and
        // finishes; the loading indicator is hidden for any action.
        super.onActionSucc(result);
        //评价提交成功
        if ("TASK_COMMENT".equals(result.getAction())) {
            ToastUtil.shortToast(mContext, "评价成功");
            EventBus.getDefault().post(new PostEvent());
            finish();
        }

        LoadingUtil.hide();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    // The whole list is replaced by the picker result, then handed to the adapter
                    // and redrawn.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }

    }


}
