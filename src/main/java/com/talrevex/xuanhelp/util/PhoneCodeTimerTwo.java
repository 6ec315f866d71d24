package com.talrevex.xuanhelp.util;

import android.widget.Button;

/**
 * The code countdown of the add-account login screen; it counts like PhoneCodeTimer.
 */
public class PhoneCodeTimerTwo extends PhoneCodeTimer {

    public PhoneCodeTimerTwo(Button button) {
        super(button);
    }
}
