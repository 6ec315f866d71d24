/*
 * Shows a personal signature, passed in the intent, as read-only text, with a back view that
 * closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;

/**
 * 查看个人签名
 */
@WLayout(layoutId = R.layout.activity_personal_sign)
public class PersonalSignActivity extends BaseActivity {

    @BindView(R.id.tv_mood)
    TextView tvMood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The signature arrives under the key classify_id; if the extra is missing, the value is
        // null and the text view shows nothing.
        mood = getIntent().getStringExtra("classify_id");
        tvMood.setText(mood);
    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }
    String mood;
}
