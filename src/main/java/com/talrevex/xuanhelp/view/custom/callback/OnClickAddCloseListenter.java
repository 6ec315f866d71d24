/*
 * Item click callback carrying the view, position, id, a status value and a tag.
 */
package com.talrevex.xuanhelp.view.custom.callback;

import android.view.View;

public interface OnClickAddCloseListenter {
    void onItemClick(View view, int position, int id, int statue,int tag);
}
