/*
 * Click callback that flags long clicks and passes the view, position and id.
 */
package com.talrevex.xuanhelp.view.custom.callback;

import android.view.View;

public interface OnClickListenterModel {
    void onItemClick(boolean isLongClick, View view, int position, int id);
}
