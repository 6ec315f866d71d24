/*
 * Callback that LoverWishMessageItemProvider invokes when a wish message is tapped.
 */
package com.talrevex.xuanhelp.view.custom.wishlover;

import android.view.View;

/**
 * 自定义心愿消息点击监听
 */
public interface ILoverWishClickListener {
    void onContactCardClick(View v,
                            WishLoverMessage wishLoverMessage);
}
