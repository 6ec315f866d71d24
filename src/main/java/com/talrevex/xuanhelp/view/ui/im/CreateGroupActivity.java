/*
 * Collects a group name, an avatar image and a preselected member list, then sends them in one
 * create request through the IM business interface. The gallery picker returns through
 * onActivityResult, which stores the chosen path in picPath. doCreate checks name, avatar and
 * members in that order and stops with a toast at the first one missing. The server's answer comes
 * back through onActionSucc or onActionFail, and only a successful IM_CREATE_GROUP closes the
 * screen.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建群组: the members chosen in SelectFriendsActivity ("groupMember"), a group name and a group
 * avatar picked from the gallery go out as IM_CREATE_GROUP; on success the contact store is
 * refreshed so that the new group is listed.
 */
@WLayout(layoutId = R.layout.activity_create_group)
public class CreateGroupActivity extends BaseActivity {

    private SimpleDraweeView sdvGroupPic;
    private EditText etGroupName;
    /**
     * Member ids from the caller. It is never null after onCreate, so doCreate can test isEmpty
     * without a null check.
     */
    private ArrayList<String> members;
    /**
     * Local path of the picked avatar. It stays null until the picker returns a result, and
     * doCreate treats null as no avatar.
     */
    private String picPath;
    IIMRongCould iimRongCould;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interface is bound to this activity, so results of its requests come back to
        // onActionSucc and onActionFail below.
        iimRongCould = mController.getIimRongCould(mContext, this);
        members = getIntent().getStringArrayListExtra("groupMember");
        if (members == null) {
            members = new ArrayList<>();
        }
        sdvGroupPic = (SimpleDraweeView) findViewById(R.id.sdv_group_pic);
        etGroupName = (EditText) findViewById(R.id.et_group_name);
        ((TextView) findViewById(R.id.tv_member_count)).setText("已选择" + members.size() + "位好友");
        sdvGroupPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a single-selection gallery limited to one image; the result arrives in
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(CreateGroupActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCreate();
            }
        });
    }

    @OnClick(R.id.iv_back)
    void ivback() {
        finish();
    }

    private void doCreate() {
        String name = etGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shortToast(mContext, "请输入群名称");
            return;
        }
        // IMRongCloudImpl.getCreateGroup always uploads the avatar file, so one must be chosen.
        if (TextUtils.isEmpty(picPath)) {
            ToastUtil.shortToast(mContext, "请选择群头像");
            return;
        }
        if (members.isEmpty()) {
            ToastUtil.shortToast(mContext, "请选择群成员");
            return;
        }
        // Ids are sent as one comma-separated string; for example, ["12","34"] becomes "12,34".
        iimRongCould.getCreateGroup(TextUtils.join(",", members), name, picPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives a result code other than RESULT_OK and leaves any earlier
        // avatar in place.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            if (selected != null && !selected.isEmpty()) {
                // Only the first entry is used, matching maxSelectNum(1). The preview loads the
                // local file, so the user sees the image before it is uploaded.
                picPath = selected.get(0).getPath();
                sdvGroupPic.setImageURI(Uri.fromFile(new File(picPath)));
            }
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Other actions reaching this callback are ignored; only group creation reloads user info
        // and closes the screen.
        if ("IM_CREATE_GROUP".equals(result.getAction())) {
            ToastUtil.shortToast(mContext, "创建成功");
            // Reloads before finishing, so the new group is present when the previous screen shows
            // again.
            UserInfoManager.getInstance().getAllUserInfo();
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Shows the server's message for any failed action. The form stays filled, so the user can
        // retry.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
