/*
 * Collects a complaint: free text plus up to nine images, sent for the category whose id and name
 * arrive in the intent. The add-picture tile opens a dialog that starts PictureSelector from
 * either the camera or the gallery. onActivityResult then updates selectList, the list shared with
 * GridImageAdapter. Submitting checks the text, turns each selected image into a compressed file
 * path and passes everything to iCommon.sentComplain. A success with action "COMPLAIGN_ALL" shows
 * a toast and closes the screen, while any failure toasts the server message.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.FullyGridLayoutManager;
import com.talrevex.xuanhelp.view.custom.adapter.GridImageAdapter;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;

import java.util.ArrayList;
import java.util.List;

@WLayout(layoutId = R.layout.activity_complain)
public class ComplainMainActivity extends BaseActivity {

    @BindView(R.id.etn_content)
    EditText etnContent;
    @BindView(R.id.rl_add_pic)
    RecyclerView recyclerView;
    @BindView(R.id.btn_summit)
    Button btnSummit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Category id from the "classify_id" extra, sent with the complaint.
     */
    String id;
    /**
     * Category name from the "classify_name" extra, sent as the complaint type.
     */
    String type;
    /**
     * Created in onCreate with this activity, whose onActionSucc and onActionFail handle the
     * request outcomes.
     */
    ICommon iCommon;
    /**
     * Selection shown by the grid; camera results are appended to it in place, while a gallery
     * result replaces the whole list and is handed to the adapter again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Fired by the grid's add tile; both picker choices launch PictureSelector for a result that
     * comes back in onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PhotoPickerDialog dialog = new PhotoPickerDialog(mContext);
            dialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                @Override
                public void onPostCameraPick() {

                }

                @Override
                public void onCameraPick() {
                    callCamera();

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

        id = getIntent().getStringExtra("classify_id");
        type = getIntent().getStringExtra("classify_name");

        // Must run before any submit or result callback, since doBtnSummit uses iCommon.
        iCommon = mController.getiCommen(mContext, this);

        // Four columns, filled vertically, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        adapter.setList(selectList);
        // Caps the grid at nine, matching maxSelectNum in both picker calls.
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList, so a tap only does something once images have been
                // chosen.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Only media type 1 opens the full-screen preview of the whole list; other
                    // types fall through the switch and do nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(ComplainMainActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 打开相机
     */
    public void callCamera() {
        // The camera returns only the new photo, which onActivityResult appends to selectList.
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
                .forResult(PictureConfig.REQUEST_CAMERA);
    }


    /**
     * 打开相册
     */
    public void callImage() {
        // The current selection is passed in pre-checked, so the gallery returns the full new
        // selection rather than just additions; with compress(true), results can carry a
        // compressed path.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored and leave selectList as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera returns only the new photo, so it is appended to the current list.
                case PictureConfig.REQUEST_CAMERA:
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                // Because the gallery opened with the existing selection checked, its result is
                // the complete list, e.g. keeping 2 of 3 old images and adding 1 yields a 3-item
                // list.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // Logs each chosen image's original path.
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only the complaint action closes the screen; results for other actions go to the base
        // class alone.
        if ("COMPLAIGN_ALL".equals(result.getAction())) {
            ToastUtil.shortToast(mContext, "申诉成功");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Every failed action shows the server's message and keeps the form open for another try.
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }


    @OnClick(R.id.btn_summit)
    void doBtnSummit() {

        // Trimmed before the emptiness check, so text made only of spaces is also rejected and no
        // request is sent.
        if (etnContent.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入内容");
            return;
        }
        // Each image contributes one path: its existing compressed file if PictureSelector
        // compressed it, otherwise whatever WWReviewUtil.getCompressPath returns for the original
        // path; no images gives an empty list.
        ArrayList<String> paths = new ArrayList<>();
        if (selectList.size() > 0) {
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                    Log.i("图片-----》", media.getCompressPath());
                } else {
                    paths.add(WWReviewUtil.getCompressPath(media.getPath()));
                    Log.i("图片-----》", media.getPath());
                }
            }
        }
        // Sends the trimmed text, the category name, the category id and the image paths in that
        // order.
        iCommon.sentComplain(etnContent.getText().toString().trim(), type, id, paths);
    }


}
