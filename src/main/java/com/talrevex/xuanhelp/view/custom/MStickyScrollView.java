/*
 * Sticky-header scroll view that keeps the library behaviour but stops scrolling on its own when a
 * child takes focus.
 */
package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;

public class MStickyScrollView extends StickyScrollView {

    /**
     * Each constructor forwards to the matching superclass one, covering creation in code and XML
     * inflation with or without a default style.
     */
    public MStickyScrollView(Context context) {
        super(context);
    }

    public MStickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MStickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 始终返回0，子视图获取焦点时不自动滚动
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
