// Stand-in for SmartRefreshLayout's RefreshHeader: a view that SmartRefreshLayout shows above its
// content while it is pulled down or refreshing, written from this app's callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {

    /** The header is pulled or settles; percent is offset / header height (above 1 when over-pulled). */
    void onMoving(float percent);

    /** The refresh starts (true) or ends (false). */
    void setRefreshing(boolean refreshing);
}
