/*
 * Click callback that flags long clicks and passes the view and position.
 */
package com.talrevex.xuanhelp.view.custom.callback;

import android.view.View;

public interface OnViewItemClickListener {
    void onItemClick(boolean isLongClick, View view, int position);
}
