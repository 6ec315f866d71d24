// Stand-in for SmartRefreshLayout's RefreshLayout interface: the calls that this app's listeners
// make on the layout handed to them, written from this app's callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Closes the refresh header after the given delay in milliseconds. */
    void finishRefresh(int delayed);

    /** Closes the load-more footer after the given delay in milliseconds. */
    void finishLoadMore(int delayed);

    /** Closes the footer now and stops loading more until the next refresh. */
    void finishLoadMoreWithNoMoreData();
}
