package com.talrevex.xuanhelp.view.ui.mine;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;

/**
 * 聊天设置, reached from SettingActivity: a page with its title only, like MyPrivacyActivity (no
 * chat setting has a request or a stored value in the app).
 */
@WLayout(layoutId = R.layout.activity_my_chat_setting)
public class MyChatSettingActivity extends BaseActivity {
}
