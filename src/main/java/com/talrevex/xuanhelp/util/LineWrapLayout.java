package com.talrevex.xuanhelp.util;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit the
 * width; children's margins are kept. The wrapping is FlowLayout's.
 */
public class LineWrapLayout extends FlowLayout {

    public LineWrapLayout(Context context) {
        super(context);
    }

    public LineWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
