/*
 * Shows the signed-in user's own QR code card. onCreate encodes a 400 by 400 bitmap from a fixed
 * address followed by the stored member id, and fills the avatar, nickname and xuan id from
 * SPUser. The bitmap is kept in mBitmap so that the more menu can later save that same image to
 * the device's media store. The same menu can also open ScanActivity for a result. The views must
 * already be bound when super.onCreate returns, because the code uses them right after it.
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
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.dialog.CodeMoreDialog;
import com.talrevex.xuanhelp.view.ui.chat.activity.ScanActivity;

@WLayout(layoutId = R.layout.activity_my_qr_code)
public class MyQRCodeActivity extends BaseActivity {
    @BindView(R.id.blurView)
    RealtimeBlurView           blurView;
    @BindView(R.id.toolbar)
    Toolbar                    toolbar;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView           sdvPic;
    @BindView(R.id.tv_name)
    TextView                   tvName;
    @BindView(R.id.ll_tag)
    LinearLayout               llTag;
    @BindView(R.id.image_content)
    ImageView                  imageContent;
    @BindView(R.id.cv_view)
    CardView                   cvView;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_more)
    TextView ivMore;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * Shared between onCreate, which creates it, and the save action in doMore, which writes it
     * out; it stays null until onCreate reaches the encode step.
     */
    public Bitmap mBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //透明状态栏
        StatusBarUtil.immersive(this);
        //设置头部高度，自适应状态栏高度
        StatusBarUtil.setPaddingSmart(this, toolbar);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.blurView));

        // The encoded text depends only on the stored member id, so the image changes only when
        // that id does.
        mBitmap = CodeUtils.createImage("http://tools.app.example/qrcode/addfriend/user_id/"
                + SPUser.getMember_id(mContext), 400, 400, null);
        imageContent.setImageBitmap(mBitmap);

        sdvPic.setImageURI(UriUtil.getImage(SPUser.getAvatar(mContext)));
        tvName.setText(SPUser.getNickName(mContext));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCity.setText("炫炫号："+SPUser.getXuanId(mContext));
    }

    @OnClick(R.id.iv_more)
    void doMore() {
        // A new dialog and listener are built on every click, so nothing carries over between
        // openings.
        CodeMoreDialog codeMoreDialog = new CodeMoreDialog(mContext);
        codeMoreDialog.setListener(new CodeMoreDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                // The dialog's camera callback saves the QR bitmap; insertImage returns the new
                // image's URI string, or null when the write fails, which is the only failure
                // checked.
                String savedUrl = MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, "title", "description");
                if (savedUrl == null) {
                    ToastUtil.shortToast(mContext, "保存失败");
                    return;
                }
                ToastUtil.shortToast(mContext, "保存成功");

            }

            @Override
            public void onGalleryPick() {
                Intent intent = new Intent(mContext, ScanActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onPostCameraPick() {

            }
        });
        codeMoreDialog.showDialog(rlMain);
    }
}
