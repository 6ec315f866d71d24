/*
 * Holds a menu-style entry of a title and an optional drawable. It is built either from given
 * values or by resolving string and drawable resource ids through a Context.
 */
package com.talrevex.xuanhelp.view.custom.adapter.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
    public ActionItem(Drawable mDrawable, CharSequence mTitle) {
        this.mDrawable = mDrawable;
        this.mTitle = mTitle;
    }

    public ActionItem(Context context, CharSequence mTitle, int titleImgId) {
        this.mTitle = mTitle;
        // Resolves the icon right away, so the Context is used only here and is not kept by the
        // item.
        mDrawable = context.getResources().getDrawable(titleImgId);
    }

    public ActionItem(Context context, int titleId, int titleImgId) {
        this.mTitle = context.getResources().getText(titleId);
        mDrawable = context.getResources().getDrawable(titleImgId);
    }

    /**
     * Title-only entry: mDrawable stays null, so callers must handle a missing icon.
     */
    public ActionItem(CharSequence mTitle) {
        this.mDrawable = null;
        this.mTitle = mTitle;
    }

    public void setItemTv(CharSequence title) {
        this.mTitle = title;
    }

    public Drawable mDrawable;
    public CharSequence mTitle;
}
