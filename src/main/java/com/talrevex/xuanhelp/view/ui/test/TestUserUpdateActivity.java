/*
 * Test screen that lets the user take or pick a photo and upload it as their avatar. On API 23 and
 * above, onCreate asks for external-storage write permission if it is missing, gets an ICommon
 * from the controller and builds a PhotoUtils whose listener uploads the chosen image path. The
 * two buttons start the camera or gallery through PhotoUtils, and their results return via
 * onActivityResult, which hands them back to PhotoUtils and then to the listener. When the
 * "USER_UPDATE_PIC" action succeeds, the returned string is stored as the avatar, the RongIM user
 * cache is refreshed and a toast is shown.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.UserPicUpdateResult;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.photo.PhotoUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 测试修改头像
 *
 */
@WLayout(layoutId = R.layout.test_user_update_pic)
public class
TestUserUpdateActivity extends BaseActivity {
    private PhotoUtils photoUtils;
    private Uri selectUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runtime permission checks exist only from API 23 onward. Older versions receive the
        // permission at install time and skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            for (String str : permissions) {
                if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    // The request is asynchronous, so setup below continues whether or not the
                    // user grants it.
                    this.requestPermissions(permissions, 101);
                }
            }
        }

        // Must be set before the photo listener can fire, because that callback sends the upload
        // through it.
        iCommon = mController.getiCommen(mContext, this);
        setPortraitChangeListener();
    }

    private void setPortraitChangeListener() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {

            @Override
            public void onPhotoResult(Uri uri) {
                // A null URI, or one with an empty path, is ignored and nothing is uploaded.
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    // 拿到图片进行处理
                    selectUri = uri;
                    iCommon.getUserUpdatePic(uri.getPath());
                }
            }

            @Override
            public void onPhotoCancel() {
            }
        });
    }

    @OnClick(R.id.btn_update_pic_take)
    void updatePic() {
        // 拍照
        photoUtils.takePicture(this);
    }

    @OnClick(R.id.btn_update_pic_local)
    void updatePicLocal() {
        // 相册
        photoUtils.selectPicture(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
            case 3:
            case 4:
                // Only request codes 2, 3 and 4 go to PhotoUtils, which reports the outcome
                // through the listener set in setPortraitChangeListener. All other codes are
                // ignored here.
                photoUtils.onActivityResult(TestUserUpdateActivity.this, requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Assigned in onCreate and used by the photo listener to start the upload.
     */
    ICommon iCommon;

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("USER_UPDATE_PIC".equals(result.getAction())) {
            // The cast relies on results with this action being a UserPicUpdateResult. Any other
            // type would throw a ClassCastException.
            UserPicUpdateResult userPicUpdateResult = (UserPicUpdateResult) result;
            final String data = userPicUpdateResult.getData();

            // 这里是更改聊天界面和会话列表的头像,
            if (RongIM.getInstance() != null) {
                // Saved before the UserInfo is built because the Uri below reads the avatar back
                // from SPUser. This order makes the cache refresh use the new value.
                SPUser.setAvatar(mContext, data);
                RongIM.getInstance()
                        .refreshUserInfoCache(new UserInfo(SPUser.getMember_id(mContext),
                                SPUser.getNickName(mContext), Uri.parse(SPUser.getAvatar(mContext))));
            }
            ToastUtil.shortToast(mContext, "更新成功");

        }

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }
}
