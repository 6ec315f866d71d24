// Stand-in for treeview's TreeNode: one node of the tree with its value, level, id, children and
// expanded/selected state; written from this app's callers.
package me.texy.treeview;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    private final Object value;
    private final int level;
    private final String id;
    private final List<TreeNode> children = new ArrayList<>();
    private boolean expanded;
    private boolean selected;

    public TreeNode(Object value, int level, String id) {
        this.value = value;
        this.level = level;
        this.id = id;
    }

    /** The invisible top of a tree: its children are the first rows. */
    public static TreeNode root() {
        return new TreeNode(null, -1, null);
    }

    public void addChild(TreeNode child) {
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean hasChild() {
        return !children.isEmpty();
    }

    public Object getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
