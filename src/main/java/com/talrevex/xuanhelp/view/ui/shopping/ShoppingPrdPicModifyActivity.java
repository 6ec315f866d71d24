/*
 * Shows a grid of four pictures per row, starting from the list the caller passes in. The user can
 * preview an existing picture or add more by camera or gallery. Tapping the title's function text
 * returns the list. The list arrives in the "classify_id" extra in onCreate and is shared by the
 * adapter, the preview handler and both picker launches. It goes back to the caller under the same
 * key, and only when it is not empty. The adapter's add cell opens PhotoPickerDialog, which calls
 * callCamera or callImage. The picker's reply lands in onActivityResult, which updates selectList
 * and then refreshes the adapter.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.FullyGridLayoutManager;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.adapter.GridImageAdapter;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description:添加商品图片Activity
 */
@WLayout(layoutId = R.layout.activity_add_pic_modify)
public class ShoppingPrdPicModifyActivity extends BaseActivity {

    @BindView(R.id.rl_add_pic)
    RecyclerView recyclerView;

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @BindView(R.id.tv_title)
    TitleView tvTitle;

    /**
     * Current picture list. It is replaced by the intent extra in onCreate and by the picker's
     * result after a gallery pick, so the adapter must be given the new reference with setList
     * every time the field changes.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Built in onCreate with the add-picture listener. Each change to selectList is followed by
     * setList and notifyDataSetChanged on it.
     */
    private GridImageAdapter adapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置标题右侧文字
        tvTitle.setFunctionText("确定");

        //父容器添加的图片列表
         selectList = (List<LocalMedia>) getIntent().getSerializableExtra("classify_id");

        // Vertical, not reversed, with 4 cells per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        adapter.setList(selectList);
        // 9 matches the maxSelectNum passed to both picker launches.
        adapter.setSelectMax(9); //最大选择数量
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size guard keeps get(position) off an empty list. Only entries whose
                // pictureToVideo value is 1 open the external preview; any other value falls
                // through the switch and does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ShoppingPrdPicModifyActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                    }
                }

            }
        });
        adapter.notifyDataSetChanged();

        //右上角点击事件
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // The list goes back under the same "classify_id" key it came in on, cast to
                // Serializable so the Bundle can hold it. An empty list keeps the screen open and
                // shows a toast instead.
                if(selectList.size()>0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("classify_id", (Serializable) selectList);
                    intent.putExtras(bundle);
                    // setResult has to run before finish so the caller's onActivityResult receives
                    // RESULT_OK together with this bundle.
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    ToastUtil.shortToast(mContext,"请至少选择一张图片");
                }
            }
        });
    }

    /**
     * 返回图片回调，更新图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves selectList and the grid as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera returns only the new photo, so it is appended to the current list.
                case PictureConfig.REQUEST_CAMERA:
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                // The gallery launches with this request code, so its results take this path.
                case PictureConfig.CHOOSE_REQUEST:
                    // This replaces the list instead of appending to it. The gallery is opened
                    // with the current list preselected through selectionMedia, and its result is
                    // taken as the whole new list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Logs each chosen picture's path.
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * A field initializer, so it already exists when onCreate passes it to the adapter. The
     * dialog's third callback, onPostCameraPick, is left empty.
     */
    private GridImageAdapter.onAddPicClickListener  onAddPicClickListener= new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //添加图片，跳出选择对话框
            PhotoPickerDialog dialog = new PhotoPickerDialog(mContext);
            dialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                //拍照选择图片
                @Override
                public void onCameraPick() {
                    callCamera();
                }
                //从相册选择图片
                @Override
                public void onGalleryPick() {
                    callImage();
                }
                @Override
                public void onPostCameraPick() {
                }
            });
            // The dialog is shown against llMain.
            dialog.showDialog(llMain);
        }
    };
    /**
     * 调用系统相册
     */
    public void callImage(){
        // 进入相册
        PictureSelector.create(ShoppingPrdPicModifyActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_QQ_style)//主题样式
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)//是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }
    /**
     * 调用相机
     */
    public void callCamera(){
        // 打开相机
        PictureSelector.create(ShoppingPrdPicModifyActivity.this)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_QQ_style)//主题样式
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)//是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code

    }

    /**
     * 返回按钮点击事件
     */
    @OnClick(R.id.iv_back)
    void doBack(){
        // Closes without calling setResult, so the caller gets RESULT_CANCELED and keeps its own
        // list.
        finish();
    }
}
