/*
 * Position-based item click and long-click callbacks; long clicks return a boolean.
 */
package com.talrevex.xuanhelp.view.custom.adapter.listener;

public interface RecycleViewItemListener {
    void onItemClick(int position);
    boolean onItemLongClick(int position);
}
