/*
 * Shows whether the IM client notifies at all, reading that state from its quiet hours each time
 * the screen resumes. No quiet hours, or a span shorter than WHOLE_DAY, counts as on; a longer
 * span counts as off. The switch writes the chosen state through onRemindChanged, and showState
 * then redraws the switch, the row and the label from the client.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

import io.rong.imlib.RongIMClient;

/**
 * 新消息提醒: turning notifications off makes the whole day quiet hours of the IM client; turning
 * them on removes the quiet hours. While they are on, the do-not-disturb row (seal_notice) shows
 * the quiet hours set and opens MessageDisturbActivity.
 */
@WLayout(layoutId = R.layout.activity_new_message_remind)
public class NewMessageRemindActivity extends BaseActivity {
    /** Quiet hours that start at midnight and last this long cover the whole day. */
    static final int WHOLE_DAY = 1439;

    @BindView(R.id.remind_switch)
    SwitchButton switchButton;
    @BindView(R.id.seal_notice)
    RelativeLayout mNotice;

    private TextView tvDisturbState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvDisturbState = (TextView) findViewById(R.id.tv_disturb_state);
        // Quiet hours set there are read back in onResume when the user returns.
        mNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MessageDisturbActivity.class));
            }
        });
    }

    /**
     * Kept in a field so showState can detach and reattach the same listener.
     */
    private final CompoundButton.OnCheckedChangeListener onRemindChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // Removes every quiet-hours setting, including a range set in
                // MessageDisturbActivity.
                RongIMClient.getInstance().removeNotificationQuietHours();
            } else {
                RongIMClient.getInstance().setNotificationQuietHours("00:00:00", WHOLE_DAY);
            }
            showState();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return to the screen, which picks up changes made in
        // MessageDisturbActivity.
        showState();
    }

    private void showState() {
        RongIMClient client = RongIMClient.getInstance();
        // Any span of WHOLE_DAY or more reads as off, whatever its start.
        boolean remind = client.getNotificationQuietHoursStart() == null || client.getNotificationQuietHoursSpan() < WHOLE_DAY;
        // Detached so that setting the switch from the client's state does not write quiet hours
        // back.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(remind);
        switchButton.setOnCheckedChangeListener(onRemindChanged);
        mNotice.setVisibility(remind ? View.VISIBLE : View.GONE);
        // Shows "已开启" whenever any quiet hours exist. When they span the whole day, the row is
        // hidden anyway.
        tvDisturbState.setText(client.getNotificationQuietHoursStart() == null ? "未开启" : "已开启");
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
