/*
 * Profile screen that shows the stored user fields and lets the user change them. onResume always
 * redraws from SPUser. An avatar change goes from camera or gallery through PhotoUtils to an
 * ICommon upload. A city change arrives as an AddressRegionEvent and is sent to ICommon, with
 * newCity carrying the chosen text from the event to the reply. onActionSucc tells replies apart
 * by action name and writes the new avatar or city into SPUser and the views; the avatar is also
 * pushed into the RongIM user cache. The name, sex and signature rows only open other screens.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.AddressRegionEvent;
import com.talrevex.xuanhelp.model.Region;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.UserPicUpdateResult;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.photo.PhotoUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.ui.mine.MyNameModifyActivity;
import com.talrevex.xuanhelp.view.ui.mine.MySexModifyActivity;
import com.talrevex.xuanhelp.view.ui.mine.MySignatureModifyActivity;

import java.util.ArrayList;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * My profile: changes the avatar and the home city here, and opens the nickname, sex and
 * signature editors. Everything shown is read from SPUser, which the editors update, so it is
 * refreshed on every resume.
 */
@WLayout(layoutId = R.layout.activity_user_info_update)
public class UserInfoUpdateActivity extends BaseActivity implements View.OnClickListener {

    private SimpleDraweeView sdvAvatar;
    private TextView tvName;
    private TextView tvSex;
    private TextView tvCity;
    private TextView tvSign;
    /**
     * Kept past onCreate because onActivityResult hands it the camera, gallery and crop results,
     * which then reach the listener below.
     */
    private PhotoUtils photoUtils;
    /** The city chosen in AddressRegionTwoActivity, stored once the server accepts it. */
    private String newCity;
    ICommon iCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iCommon = mController.getiCommen(mContext, this);
        sdvAvatar = (SimpleDraweeView) findViewById(R.id.sdv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvCity = (TextView) findViewById(R.id.tv_city);
        tvSign = (TextView) findViewById(R.id.tv_sign);
        // All five rows share this activity's onClick, which dispatches on the view id.
        for (int id : new int[]{R.id.ll_avatar, R.id.ll_name, R.id.ll_sex, R.id.ll_city, R.id.ll_sign}) {
            findViewById(id).setOnClickListener(this);
        }
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                // A null uri or an empty path is ignored, so nothing is uploaded and no indicator
                // is shown.
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    LoadingUtil.show(mContext);
                    // Uploads the local file path; the reply arrives with the action
                    // USER_UPDATE_PIC.
                    iCommon.getUserUpdatePic(uri.getPath());
                }
            }

            @Override
            public void onPhotoCancel() {
            }
        });
        // AddressRegionTwoActivity answers on the rong bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdvAvatar.setImageURI(UriUtil.getImage(SPUser.getAvatar(mContext)));
        tvName.setText(SPUser.getNickName(mContext));
        String sex = SPUser.getSex(mContext);
        // Sex is stored as a code: "1" shows 男 (male), "2" shows 女 (female), and any other value
        // shows blank.
        tvSex.setText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
        tvCity.setText(SPUser.getAddress(mContext));
        tvSign.setText(SPUser.getMood(mContext));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_avatar:
                // Item 0 opens the camera and any other index opens the gallery.
                new AlertDialog.Builder(mContext).setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            photoUtils.takePicture(UserInfoUpdateActivity.this);
                        } else {
                            photoUtils.selectPicture(UserInfoUpdateActivity.this);
                        }
                    }
                }).show();
                break;
            case R.id.ll_name:
                startActivity(new Intent(mContext, MyNameModifyActivity.class).putExtra("classify_id", SPUser.getNickName(mContext)));
                break;
            case R.id.ll_sex:
                startActivity(new Intent(mContext, MySexModifyActivity.class));
                break;
            case R.id.ll_city:
                startActivity(new Intent(mContext, AddressRegionTwoActivity.class));
                break;
            case R.id.ll_sign:
                startActivity(new Intent(mContext, MySignatureModifyActivity.class).putExtra("classify_id", SPUser.getMood(mContext)));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2, 3 and 4 are PhotoUtils' camera, gallery and crop requests.
        if (requestCode == 2 || requestCode == 3 || requestCode == 4) {
            photoUtils.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * The regions tapped in AddressRegionTwoActivity, province first, are sent as province, city
     * and area.
     */
    public void onEvent(AddressRegionEvent event) {
        ArrayList<Region> regions = event.getRegions();
        // Each slot starts as an empty string, so a pick with fewer than three levels sends blanks
        // for the missing ones.
        String[] names = new String[]{"", "", ""};
        StringBuilder city = new StringBuilder();
        // Every region is appended to the display text, but only the first three fill the request.
        // Regions A, B, C give names [A, B, C] and "ABC"; regions A, B give [A, B, ""] and "AB".
        for (int i = 0; i < regions.size(); i++) {
            if (i < names.length) {
                names[i] = regions.get(i).getName();
            }
            city.append(regions.get(i).getName());
        }
        // A later event overwrites this value, so a success reply is paired with the most recent
        // pick.
        newCity = city.toString();
        LoadingUtil.show(mContext);
        iCommon.getUserModifyDataCity(names[0], names[1], names[2]);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        LoadingUtil.hide();
        if ("USER_UPDATE_PIC".equals(result.getAction())) {
            // The reply data is taken as the new avatar address and saved before the cache refresh
            // reads it back.
            SPUser.setAvatar(mContext, ((UserPicUpdateResult) result).getData());
            // 更改聊天界面和会话列表的头像
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(SPUser.getMember_id(mContext),
                    SPUser.getNickName(mContext), Uri.parse(SPUser.getAvatar(mContext))));
            sdvAvatar.setImageURI(UriUtil.getImage(SPUser.getAvatar(mContext)));
            ToastUtil.shortToast(mContext, "更新成功");
        } else if ("USER_DODIFY_DATA".equals(result.getAction())) {
            // Stores the text built in onEvent, not anything taken from the reply.
            SPUser.setAdress(mContext, newCity);
            tvCity.setText(newCity);
            ToastUtil.shortToast(mContext, "更新成功");
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        LoadingUtil.hide();
        // Upload and city failures both end here and leave SPUser and the views unchanged.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
