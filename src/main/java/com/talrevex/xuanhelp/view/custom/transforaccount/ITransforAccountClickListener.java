package com.talrevex.xuanhelp.view.custom.transforaccount;

import android.view.View;

/**
 * Receives taps on a transfer card in the chat list.
 */
public interface ITransforAccountClickListener {

    /**
     * 转账卡片点击事件
     *
     * @param view   卡片所对应的 view
     * @param content TranserforMessage
     */
    void onContactCardClick(View view, TranserforMessage content);
}
