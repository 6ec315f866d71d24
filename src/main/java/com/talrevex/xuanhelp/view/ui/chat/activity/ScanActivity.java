/*
 * Scans QR codes from the camera or from a picked gallery image, then routes the decoded text to
 * either the group-join screen or a personal detail screen. onCreate sets an immersive status bar,
 * mounts a CaptureFragment with a custom camera layout and hands it analyzeCallback. A gallery
 * pick goes out through PictureSelector, comes back in onActivityResult and is decoded with
 * CodeUtils. Its success is forwarded to the same analyzeCallback, so both sources share one
 * parsing rule, and buttons also open the user's own QR code screen and close this one.
 */
package com.talrevex.xuanhelp.view.ui.chat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.ui.common.PersonalDetailActivity;
import com.talrevex.xuanhelp.view.ui.im.GroupAddByCodeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyQRCodeActivity;

import java.util.List;

@WLayout(layoutId = R.layout.activity_scan_detail)
public class ScanActivity extends BaseActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Fragment
     */
    private CaptureFragment captureFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置状态栏不变色
        StatusBarUtil.immersive(this);

        //给toolbar设置状态栏高度
        StatusBarUtil.setPaddingSmart(this, toolbar);

        //二维码扫描
        captureFragment = new CaptureFragment();
        //为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // analyzeCallback is an instance field initialised before onCreate runs, so the fragment
        // receives a non-null callback here.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container,captureFragment).commit();

        initView();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            //去掉前缀后按 "/" 拆分为 类型/ID
            String url = result.replace("http://tools.app.example/qrcode/addfriend/","");
            // Java's split drops trailing empty parts. Decoded text of the prefix followed by
            // group_id/42 gives the parts group_id and 42, and any segments after the second are
            // ignored. Text without the prefix is split as it is: abc gives one part and reaches
            // the error toast below.
            String[] strings = url.split("/");
            if(strings.length < 2){
                ToastUtil.shortToast(mContext,"解析错误");
                return;
            }

            LogUtil.e("fdasfdasfdafdas",strings[0] + "-----" + strings[1]);
            // Only an exact group_id first part opens the group-join screen. Any other first part
            // is treated as a user and opens the personal detail screen, and both screens receive
            // the second part under classify_id.
            if(strings[0].equals("group_id")){
                Intent intent = new Intent(mContext,GroupAddByCodeActivity.class);
                intent.putExtra("classify_id", strings[1]);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PersonalDetailActivity.class);
                intent.putExtra("classify_id", strings[1]);
                startActivity(intent);
            }
            // The scanner closes after one successful routing, so each visit handles a single
            // code.
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode only shows a toast and leaves the scanner running.
            ToastUtil.shortToast(mContext,"解析错误");
        }
    };

    private void initView() {

    }


    //我的二维码
    @OnClick(R.id.btn_my_code)
    void doMyCode() {
        Intent myCode = new Intent(mContext,MyQRCodeActivity.class);
        startActivity(myCode);
    }

    //相册
    @OnClick(R.id.btn_album)
    void doAlbum() {
        boolean showCamera = false;
        // Opens the picker for images only, one at a time and with no camera tile. Picked files
        // are compressed synchronously, and the result returns to onActivityResult under
        // CHOOSE_REQUEST.
        int mode = PictureMimeType.ofImage();
        int minSelectNum = 0;
        int selectionMode = PictureConfig.SINGLE;
        PictureSelector.create(ScanActivity.this)
                .openGallery(mode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_QQ_style)//主题样式(不设置为默认样式)
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(minSelectNum)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(selectionMode)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(showCamera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1之间
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }


    /**
     * 处理选择的照片的地址
     *
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled whenever data is non-null, whatever the request and result codes
        // are.
        if (data != null) {
            data.getData();

            try {
                String path;
                // Only the first selected item's path is decoded. An empty selection, or any other
                // exception thrown here, is caught and printed, and the screen stays open with no
                // message.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                path = selectList.get(0).getPath();
                CodeUtils.analyzeBitmap(path,new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        // A code from the gallery is handled as a scanned one: a group code opens
                        // the group-join page, any other the personal detail page.
                        analyzeCallback.onAnalyzeSuccess(mBitmap, result);
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        Toast.makeText(ScanActivity.this,"解析二维码失败",Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isOpen = false;

}
