package com.talrevex.xuanhelp.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down 60 seconds on the "get code" button after a code was sent: the button is disabled
 * and shows the seconds left, then takes its own text back and can be tapped again.
 */
public class PhoneCodeTimer extends CountDownTimer {

    private static final long TOTAL = 60 * 1000;
    private static final long STEP = 1000;

    private final Button mButton;
    private final CharSequence mText;

    public PhoneCodeTimer(Button button) {
        super(TOTAL, STEP);
        mButton = button;
        mText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText((millisUntilFinished + STEP - 1) / STEP + "秒后重发");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText(mText);
    }
}
