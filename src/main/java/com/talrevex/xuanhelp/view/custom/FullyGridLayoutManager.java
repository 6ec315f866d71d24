package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for the picture pickers, which sit inside scroll views: the grid lays out all its rows and
 * leaves the scrolling to the outer view.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
