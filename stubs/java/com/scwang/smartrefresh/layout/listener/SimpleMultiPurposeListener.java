// Stand-in for SmartRefreshLayout's SimpleMultiPurposeListener: refresh, load-more and header
// movement in one listener whose callers override only what they need; written from this app's
// callers.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnRefreshListener, OnLoadMoreListener {

    /** Not overridden: there is nothing to reload, so the header closes at once. */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(0);
    }

    /** Not overridden: there is nothing to load, so the footer closes at once. */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(0);
    }

    /**
     * The header moved: offset is how far it is pulled down in px, percent is offset divided by
     * headerHeight, maxDragHeight the farthest it can be pulled.
     */
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                               int headerHeight, int maxDragHeight) {
    }
}
