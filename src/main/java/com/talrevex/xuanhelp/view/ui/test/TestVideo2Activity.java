package com.talrevex.xuanhelp.view.ui.test;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;

/**
 * 活动发布用的小视频，与 TestVideoActivity 相同：以结果码 101 送回 "path"（截图）和 "url"（视频）
 */
@WLayout(layoutId = R.layout.activity_test_video)
public class TestVideo2Activity extends TestVideoActivity {
}
