/*
 * Maps a tree level to a row layout and a binder for TreeView. Level 0 uses
 * FirstLevelNodeViewBinder, level 1 SecondLevelNodeViewBinder and level 2
 * ThirdLevelNodeViewBinder, each given the context and type string from the constructor.
 */
package com.talrevex.xuanhelp.view.ui.catogary;

import android.content.Context;
import android.view.View;

import com.talrevex.xuanhelp.R;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;

public class MyNodeViewFactory extends BaseNodeViewFactory {

    Context mContext;
    String type;
    public MyNodeViewFactory(Context mContext,String type){
        this.mContext = mContext;
        this.type=type;
    }

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int level) {
        switch (level) {
            case 0:
                return new FirstLevelNodeViewBinder(view,mContext,type);
            case 1:
                return new SecondLevelNodeViewBinder(view,mContext,type);
            case 2:
                return new ThirdLevelNodeViewBinder(view,mContext,type);
        }

        // Levels outside 0 to 2 get no binder; CatogaryListActivity only creates nodes at levels
        // 0, 1 and 2.
        return null;
    }

    @Override
    public int getNodeLayoutId(int level) {
        switch (level) {
            case 0:
                return R.layout.item_first_level;
            case 1:
                return R.layout.item_second_level;
            case 2:
                return R.layout.item_third_level;
        }
        // Any other level gets 0 instead of a layout resource, matching the null binder above.
        return 0;
    }
}
