/*
 * Shows the group reached through a scanned code and lets the user join it. onCreate shows a
 * loading indicator, reads the group id from the "classify_id" extra and requests the group
 * detail. Replies arrive through onActionSucc and onActionFail, which pick their branch from the
 * result's action string. A detail reply fills the name, member count and avatar, and a join reply
 * shows a toast, reloads user info and closes the screen. Both callbacks hide the loading
 * indicator at the end.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.im.GroupDetailResult;
import com.talrevex.xuanhelp.model.im.entity.GroupInfoData;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;

//备注:通过扫一扫进来加群
@WLayout(layoutId = R.layout.activity_group_add_by_code)
public class GroupAddByCodeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.create_ok)
    Button createOk;

    IIMRongCould iimRongCould;
    /**
     * Read once in onCreate and reused by doOk, so the detail request and the join request target
     * the same group.
     */
    String groupId;//要加的群id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingUtil.show(mContext);
        groupId = getIntent().getStringExtra("classify_id");
        // The activity is passed in, and its onActionSucc and onActionFail overrides receive the
        // replies to these requests.
        iimRongCould = mController.getIimRongCould(mContext, this);
        iimRongCould.getGroupDetailByCode(groupId);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Actions matched by neither branch fall through and only hide the loading indicator.
        if ("IM_GROUP_DETAIL_BY_ID".equals(action)) {
            GroupInfoData data = ((GroupDetailResult) result).getData();
            String group_headimg = data.getGroup_headimg();
            String group_num = data.getGroup_num();
            String group_name = data.getGroup_name();
            tvName.setText(group_name);
            // The member count is shown as text with the suffix 人, so "12" is displayed as "12人".
            tvNumber.setText(group_num + "人");
           sdvPic.setImageURI(UriUtil.getImage(group_headimg));
        } else if ("IM_GROUP_ADD_BY_ID".equals(action)) {
            ToastUtil.shortToast(mContext, "加入成功");
            // Reloads the user info held by UserInfoManager before leaving, so it reflects the
            // group just joined.
            UserInfoManager.getInstance().getAllUserInfo();
            finish();
        }
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // A failed detail request shows no toast; only the loading indicator is hidden.
        if ("IM_GROUP_ADD_BY_ID".equals(result.getAction()))
            ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }

    @OnClick(R.id.iv_back)
    void ivback() {
        finish();
    }

    @OnClick(R.id.create_ok)
    void doOk(){
        // No loading indicator is shown for the join request, although both callbacks still call
        // hide.
        iimRongCould.scanAddGroup(groupId);
    }
}
