/*
 * Shows the dialog_search layout pinned to the top of the screen with the AnimTop animation style,
 * at the width from Util.getScreenWidth.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class SearchDialog extends BaseDialog {

    public SearchDialog(Context context) {
        super(context);
    }

    /**
     * Binds nothing, so the layout's views get no listeners or data from this class.
     */
    @Override
    protected void showView(View view) {

    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimTop;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_search;
    }
}
