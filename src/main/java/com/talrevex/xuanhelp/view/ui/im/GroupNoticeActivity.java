/*
 * Edits and publishes a group notice. onCreate needs the group id in the "target_id" extra and
 * closes at once without it. It pre-fills the editor from the "classify_name" extra unless that
 * equals the placeholder 暂无公告. The title bar's 发布 button sends the text through setGroupNotify.
 * When the IM_GROUP_NOTIFY reply succeeds, a BulletinChangeEvent carrying the text is posted on
 * EventBus and the screen closes.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.BulletinChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.TitleView;

import io.rong.eventbus.EventBus;

@WLayout(layoutId = R.layout.profile_activity_group_notice)
public class GroupNoticeActivity extends BaseActivity{
    private final String TAG = "GroupNoticeActivity";

    private String groupId;
    private TextView updateBulletinTv;
    /**
     * Found by findViewById in initView; it uses the same id as the bound profileEtGroupNotice, so
     * both name the same editor.
     */
    private EditText noticeInputEt;
    private String lastNotice;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.profile_tv_update_group_notice_time)
    TextView profileTvUpdateGroupNoticeTime;
    @BindView(R.id.profile_et_group_notice)
    EditText profileEtGroupNotice;
    String content;
    /**
     * Obtained with this activity as receiver, so setGroupNotify replies come back to
     * onActionSucc.
     */
    IIMRongCould iimRongCould;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iimRongCould=mController.getIimRongCould(mContext,this);
        groupId = getIntent().getStringExtra("target_id");
        if(groupId == null){
            // The return stops the rest of onCreate from running once finish has been requested.
            GroupNoticeActivity.this.finish();
            return;
        }
        initView();
        setSendEnable(false);
        content = getIntent().getStringExtra("classify_name");

        // The placeholder is not copied into the editor, so a group with no notice starts with an
        // empty field.
        if (!content.equals("暂无公告")){
            noticeInputEt.setText(content);
        }
        tvTitle.setFunctionText("发布");

        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // TextUtils.isEmpty rejects only zero-length text; a notice of spaces passes and
                // is sent.
                if(TextUtils.isEmpty(noticeInputEt.getText().toString())){
                    ToastUtil.shortToast(mContext, "请输入群内容");
                    return;
                }

                LogUtil.e("fdasfdsafas", "点击啦群发布");

                // The text is read at the moment of the tap and sent with the group id.
                iimRongCould.setGroupNotify(groupId,noticeInputEt.getText().toString());
            }
        });


    }

    private void initView() {
        // Must run after the layout is set, so initView is called only after super.onCreate.
        noticeInputEt = (EditText) findViewById(R.id.profile_et_group_notice);
        updateBulletinTv = (TextView) findViewById(R.id.profile_tv_update_group_notice_time);

    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("IM_GROUP_NOTIFY".equals(result.getAction())) {
            // The event carries the editor text as read when the reply arrives.
            EventBus.getDefault().post(new BulletinChangeEvent(noticeInputEt.getText().toString()));
            finish();
        }
    }

    private void setSendEnable(boolean isEnable) {
    }

}
