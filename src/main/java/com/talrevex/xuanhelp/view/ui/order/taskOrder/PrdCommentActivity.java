/*
 * Collects a review for one ordered product. It shows the product's image, name and model from an
 * OrderPrdData passed in the intent, and lets the user set a star rating, write text and attach up
 * to nine pictures, which it submits through IOrder. Pictures are chosen with PictureSelector; the
 * result arrives in onActivityResult and replaces selectList, the list that the grid adapter, the
 * previews and the submit step all read. Submission is asynchronous: doRelease shows a loading
 * indicator, and the controller replies through onActionSucc or onActionFail, which hide it again.
 * Only an ORDER_PRD_COMMENT success posts a PostEvent and closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.order.taskOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.order.entity.OrderPrdData;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.common.SDCardUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IOrder;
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
 * 预约评价
 */
@WLayout(layoutId = R.layout.activity_prd_comment)
public class PrdCommentActivity extends BaseActivity {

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
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.library_tinted_wide_ratingbar)
    MaterialRatingBar libraryTintedWideRatingbar;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.sdv_name)
    TextView sdvName;
    @BindView(R.id.sdv_sku)
    TextView sdvSku;

    /**
     * Star rating sent with the review, kept as a whole number by the rating listener. It starts
     * at 5, so a user who never touches the bar submits "5".
     */
    int num = 5;
    /**
     * Order id and SKU id of the reviewed product, copied from the intent's OrderPrdData in
     * onCreate and passed unchanged to orderPrdComment.
     */
    String id = "";
    String skuId = "";

    private static final int PHOTO_REQUEST_TAKEPHOTO = 4;
    private static final int PHOTO_REQUEST_GALLERY = 5;
    private static final int PHOTO_REQUEST_CUT = 6;

    /**
     * Current picker result. onActivityResult swaps in a new list object rather than editing this
     * one, so every reader must go through the field and the adapter has to be handed the new list
     * again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private WBaseRecyclerAdapter<String> mAdapter;

    private File tempFile = new File(WWReviewUtil.getTempPath());
    private GridImageAdapter adapter;
    /**
     * Product data from the launching intent; it supplies the header image, name and model and the
     * two ids used on submit.
     */
    OrderPrdData cartItemPrdData;

    /**
     * Obtained from the base controller with this activity as the callback, which is how replies
     * reach onActionSucc and onActionFail.
     */
    IOrder iOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching intent must carry a Serializable OrderPrdData under the key "classify_id";
        // the reads below dereference it without a check.
        cartItemPrdData = (OrderPrdData) getIntent().getSerializableExtra("classify_id");
        String theme_img = cartItemPrdData.getTheme_img();
        String item_name = cartItemPrdData.getItem_name();
        String sku_name = cartItemPrdData.getSku_name();
        id=cartItemPrdData.getOrder_id();
        skuId=cartItemPrdData.getSku_id();
        // The header image goes through UriUtil.getImage before display, and the model text is
        // prefixed with a fixed label.
        sdvPic.setImageURI(UriUtil.getImage(theme_img));
        sdvName.setText(item_name);
        sdvSku.setText("型号："+sku_name);

        iOrder = mController.getIOrder(mContext, this);
        WWReviewUtil.delTempReviewImage();
        libraryTintedWideRatingbar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The cast drops any fraction, so a rating of 3.5 becomes 3. A rating of 0 is
                // pushed back up to one star on the bound bar and on the bar passed to the
                // callback.
                num = (int) rating;
                if(num==0){
                    LogUtil.e("fdsafsafdsafsda", num + "--" + rating);

                    libraryTintedWideRatingbar.setRating(Float.parseFloat("1"));
                    ratingBar.setRating(Float.parseFloat("1"));

                }
            }
        });

        // Four-column vertical grid for the attached pictures. The adapter cap of nine below
        // matches the picker's maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // onAddPicClickListener is a field initializer, so it is already built when the adapter
        // receives it here.
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);




        // The adapter gets the same list object that selectList holds, so both start out pointing
        // at the empty selection.
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList directly, so the adapter's item positions must match
                // the list. pictureToVideo maps the media type to 1, 2 or 3, and any other value
                // opens nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(PrdCommentActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(PrdCommentActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(PrdCommentActivity.this).externalPictureAudio(media.getPath());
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
     * 预约评价头部返回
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
        // Validation order: empty or whitespace-only text is rejected first, then a zero rating.
        // Either case returns before the loading indicator is shown, so nothing has to be hidden.
        if (etcDesc.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入评价内容");
            return;
        }
        if(num==0){
            ToastUtil.shortToast(mContext, "服务评价最少一个星星");
            return;
        }


        // Shown here and hidden in onActionSucc or onActionFail, so the controller has to answer
        // one of them for each request.
        LoadingUtil.show(mContext);
        ArrayList<String> arrayList = new ArrayList<>();
        // Each attachment adds one path in selection order: the compressed file when
        // PictureSelector produced one, otherwise the original path. For example, three picks with
        // one compressed give one compress path and two original paths.
        if (selectList.size() > 0) {
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    arrayList.add(media.getCompressPath());
                    Log.i("图片-----》", media.getCompressPath());
                } else {
                    arrayList.add(media.getPath());
                    Log.i("图片-----》", media.getPath());
                }
            }
        }



        // Arguments go in this order: rating, trimmed text, order id, SKU id, picture paths. The
        // rating is sent as text, so int 4 becomes "4".
        iOrder.orderPrdComment(String.valueOf(num), etcDesc.getText().toString().trim(), id,skuId, arrayList);


    }

    @OnClick(R.id.iv_add_pic)
    public void doAddPic() {
        // Without usable external storage it stops with a toast before any picker opens.
        if (!SDCardUtil.isEnable()) {
            ToastUtil.shortToast(mContext, R.string.toast_please_check_sdcard);
            return;
        }
        WWReviewUtil.createReviewFile();

        // The camera and gallery choices go to callCamera and callImage; the third callback does
        // nothing.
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
                    PictureSelector.create(PrdCommentActivity.this)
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
     * Opens the camera for images only. Like callImage, it passes the current selection through
     * selectionMedia, asks for compression and reports back under PictureConfig.CHOOSE_REQUEST, so
     * both paths land in the same onActivityResult case.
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
     * Gallery counterpart of callCamera with the same settings: up to nine images, no cropping,
     * compression on, three thumbnails per row.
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
        // Runs the base handling first. The loading indicator is hidden for every action, while
        // only ORDER_PRD_COMMENT shows the success toast, posts a PostEvent and finishes the
        // activity.
        super.onActionSucc(result);
        //评价提交成功
        if ("ORDER_PRD_COMMENT".equals(result.getAction())) {
            ToastUtil.shortToast(mContext, "评价成功");
            EventBus.getDefault().post(new PostEvent());
            finish();
        }

        LoadingUtil.hide();

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Shows the server's message as it is and hides the loading indicator, so the user can
        // edit and submit again.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK, such as a cancelled picker, leaves the current selection
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    // The picker result replaces the whole list rather than being appended. The
                    // new list object is then given to the adapter and the grid is redrawn.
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
