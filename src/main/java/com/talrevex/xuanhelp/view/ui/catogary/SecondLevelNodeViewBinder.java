package com.talrevex.xuanhelp.view.ui.catogary;

import android.content.Context;
import android.view.View;

/**
 * Binds second-level category rows as the first level does: a node without children is a choice.
 */
public class SecondLevelNodeViewBinder extends FirstLevelNodeViewBinder {

    public SecondLevelNodeViewBinder(View view, Context context, String type) {
        super(view, context, type);
    }
}
