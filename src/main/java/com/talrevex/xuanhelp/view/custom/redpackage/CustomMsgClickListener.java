package com.talrevex.xuanhelp.view.custom.redpackage;

import android.view.View;

import com.talrevex.xuanhelp.view.custom.msgcustom.CustomMessage;

/**
 * Receives taps on a custom notice in the chat list.
 */
public interface CustomMsgClickListener {

    /**
     * @param view    the notice's view
     * @param content the tapped CustomMessage
     */
    void onContactCardClick(View view, CustomMessage content);
}
