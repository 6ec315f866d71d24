/*
 * Shows a group's QR code card. onCreate reads the group number, name and picture from the
 * launching intent, encodes a fixed address plus the number into a 400 by 400 bitmap, and fills
 * the code, avatar, name and number views. The bitmap is kept in mBitmap so the "more" dialog can
 * save it to the device's media store; the dialog's other option opens ScanActivity. The status
 * bar is made immersive, and the toolbar and blur view are padded for it.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.dialog.CodeMoreDialog;
import com.talrevex.xuanhelp.view.ui.chat.activity.ScanActivity;

@WLayout(layoutId = R.layout.activity_my_qr_code_group)
public class GroupQRCodeActivity extends BaseActivity{

    @BindView(R.id.blurView)
    RealtimeBlurView blurView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.image_content)
    ImageView imageContent;
    @BindView(R.id.cv_view)
    CardView cvView;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_more)
    TextView ivMore;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Set in onCreate and read by the dialog's save option; it is null until onCreate creates it.
     */
    public Bitmap mBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.blurView));

        // The extras are not checked. A missing classify_id becomes the text "null" through string
        // concatenation, both in the encoded address and in the number label.
        String number = getIntent().getStringExtra("classify_id");
        String name = getIntent().getStringExtra("classify_name");
        String pic = getIntent().getStringExtra("topic");
        mBitmap = CodeUtils.createImage("http://tools.app.example/qrcode/addfriend/group_id/" + number, 400, 400, null);
        imageContent.setImageBitmap(mBitmap);
        // The picture extra goes through UriUtil.getImage before being loaded into the avatar
        // view.
        sdvPic.setImageURI(UriUtil.getImage(pic));
        tvName.setText(name);

        // The toolbar's navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCity.setText("群号：" + number);
    }

    @OnClick(R.id.iv_more)
    void doMore(){
        CodeMoreDialog codeMoreDialog = new CodeMoreDialog(mContext);
        codeMoreDialog.setListener(new CodeMoreDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                // insertImage returns null when it fails, so the toast reports whether the save
                // worked. The slot is named onCameraPick but saves mBitmap here.
                String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, "title", "description");
                ToastUtil.shortToast(mContext, savedUri != null ? "保存成功" : "保存失败");
            }

            @Override
            public void onGalleryPick() {
                // The scan screen is started with request code 111, which identifies this launch
                // when a result comes back.
                Intent intent = new Intent(mContext, ScanActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onPostCameraPick() {
            }
        });
        // The dialog is shown anchored to the root layout.
        codeMoreDialog.showDialog(rlMain);
    }
}
