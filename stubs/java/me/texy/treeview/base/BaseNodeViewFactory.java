// Stand-in for treeview's BaseNodeViewFactory: gives TreeView the row layout and binder for each
// level; written from this app's callers.
package me.texy.treeview.base;

import android.view.View;

public abstract class BaseNodeViewFactory {

    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int level);

    public abstract int getNodeLayoutId(int level);
}
