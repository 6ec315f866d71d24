package com.talrevex.xuanhelp.view.ui.catogary;

import android.content.Context;
import android.view.View;

/**
 * Binds third-level category rows as the first level does: a node without children is a choice.
 */
public class ThirdLevelNodeViewBinder extends FirstLevelNodeViewBinder {

    public ThirdLevelNodeViewBinder(View view, Context context, String type) {
        super(view, context, type);
    }
}
