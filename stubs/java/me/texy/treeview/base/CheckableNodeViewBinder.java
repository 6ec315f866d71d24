// Stand-in for treeview's CheckableNodeViewBinder: a row binder whose checkable view (a CheckBox in
// the row) selects or unselects the node; written from this app's callers.
package me.texy.treeview.base;

import android.view.View;
import android.widget.Checkable;

import me.texy.treeview.TreeNode;

public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    /** The id of the Checkable view in the row. */
    public abstract int getCheckableViewId();

    @Override
    public void bindNode(final TreeNode treeNode) {
        final View check = itemView.findViewById(getCheckableViewId());
        if (check instanceof Checkable) {
            ((Checkable) check).setChecked(treeNode.isSelected());
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    treeNode.setSelected(((Checkable) check).isChecked());
                }
            });
        }
        super.bindNode(treeNode);
    }
}
