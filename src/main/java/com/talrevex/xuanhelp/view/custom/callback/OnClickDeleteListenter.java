/*
 * Delete-click callback reporting the clicked view, its position and an id.
 */
package com.talrevex.xuanhelp.view.custom.callback;

import android.view.View;

public interface OnClickDeleteListenter {
    void onItemClick(View view, int position, int id);
}
