/*
 * Keeps two times as minutes after midnight, loads them from the IM client's current quiet hours,
 * and writes them back as a start time plus a span whenever the switch or a time changes. apply is
 * the only writer: it removes quiet hours when the switch is off or the span is zero, and sets
 * them otherwise. showTimes redraws both labels after each change.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

import io.rong.imlib.RongIMClient;

import java.util.Locale;

/**
 * 消息免打扰: quiet hours of the IM client from a start to an end time (22:00 to 08:00 until
 * changed; an end before the start runs into the next day, equal times set none). The switch sets
 * or removes them; changing a time while it is on sets them again.
 */
@WLayout(layoutId = R.layout.activity_message_disturb)
public class MessageDisturbActivity extends BaseActivity {

    private SwitchButton swDisturb;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /** Minutes after midnight. */
    private int start = 22 * 60;
    /**
     * Minutes after midnight; the default is 480, which is 08:00.
     */
    private int end = 8 * 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swDisturb = (SwitchButton) findViewById(R.id.sw_disturb);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);

        RongIMClient client = RongIMClient.getInstance();
        String quietStart = client.getNotificationQuietHoursStart();
        int span = client.getNotificationQuietHoursSpan();
        // Whole-day quiet hours belong to NewMessageRemindActivity's "notifications off".
        if (quietStart != null && span < NewMessageRemindActivity.WHOLE_DAY) {
            String[] parts = quietStart.split(":");
            // The start arrives as "HH:mm:ss"; for example, "22:00:00" gives 22*60+0=1320. Seconds
            // are ignored.
            start = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
            // End is start plus span, wrapped at midnight; for example, 1320+600=1920, and
            // 1920%1440=480, which is 08:00.
            end = (start + span) % (24 * 60);
            // Checked before the listener is attached, so loading does not call apply.
            swDisturb.setChecked(true);
        }
        showTimes();
        swDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                apply();
            }
        });
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(true);
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(false);
            }
        });
    }

    private void pickTime(final boolean isStart) {
        int minutes = isStart ? start : end;
        new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The picker runs in 24-hour mode, so hourOfDay is 0 to 23 and the stored value
                // stays within 0 to 1439.
                if (isStart) {
                    start = hourOfDay * 60 + minute;
                } else {
                    end = hourOfDay * 60 + minute;
                }
                showTimes();
                // Writes at once. With the switch off, this only removes quiet hours again.
                apply();
            }
        }, minutes / 60, minutes % 60, true).show();
    }

    private void apply() {
        RongIMClient client = RongIMClient.getInstance();
        if (!swDisturb.isChecked()) {
            client.removeNotificationQuietHours();
            return;
        }
        // Adding a full day before the modulo keeps spans across midnight positive; for example,
        // 22:00 to 08:00 gives (480-1320+1440)%1440=600 minutes.
        int span = (end - start + 24 * 60) % (24 * 60);
        if (span == 0) {
            client.removeNotificationQuietHours();
            return;
        }
        // The start is formatted as "HH:mm:00"; for example, 1320 becomes "22:00:00".
        client.setNotificationQuietHours(String.format(Locale.US, "%02d:%02d:00", start / 60, start % 60), span);
    }

    private void showTimes() {
        tvStartTime.setText(String.format(Locale.US, "开始时间  %02d:%02d", start / 60, start % 60));
        tvEndTime.setText(String.format(Locale.US, "结束时间  %02d:%02d", end / 60, end % 60));
    }

    @OnClick(R.id.iv_back)
    void doback() {
        finish();
    }
}
