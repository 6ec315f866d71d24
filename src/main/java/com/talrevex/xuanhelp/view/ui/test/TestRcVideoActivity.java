/*
 * Shows the activity_test_rc_video layout and only declares a CameraView field; all other
 * behaviour comes from BaseActivity.
 */
package com.talrevex.xuanhelp.view.ui.test;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;

import io.rong.sight.record.CameraView;

/**
 * 融云小视频录制测试：只显示录制视图
 */
@WLayout(layoutId = R.layout.activity_test_rc_video)
public class TestRcVideoActivity extends BaseActivity {

    CameraView mCameraView;
}
