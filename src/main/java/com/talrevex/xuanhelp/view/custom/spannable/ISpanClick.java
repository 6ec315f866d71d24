package com.talrevex.xuanhelp.view.custom.spannable;

/**
 * Callback for a tapped span, identified by its index.
 */
public interface ISpanClick {

    /**
     * span 被点击的时候回调该方法
     *
     * @param position 当前 span 的角标
     */
    void onClick(int position);
}
