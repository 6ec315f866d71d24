// Stand-in for treeview's BaseNodeViewBinder: holds one row of a TreeView and fills it for a node;
// written from this app's callers.
package me.texy.treeview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.texy.treeview.TreeNode;

public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(TreeNode treeNode);

    /** The node was expanded (true) or collapsed (false) by a tap on its row. */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }

    /** Called by TreeView for each row it shows. */
    public void bindNode(TreeNode treeNode) {
        bindView(treeNode);
    }
}
