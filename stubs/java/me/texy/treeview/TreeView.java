// Stand-in for treeview's TreeView: a list of the tree's visible nodes, each shown in the row
// layout and binder that the factory gives for its level; a tap on a row expands or collapses
// the node and tells its binder. Written from this app's callers.
package me.texy.treeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;

public class TreeView {

    private final TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory factory;
    private RecyclerView view;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        this.root = root;
        this.context = context;
        this.factory = factory;
    }

    public View getView() {
        if (view == null) {
            view = new RecyclerView(context);
            view.setLayoutManager(new LinearLayoutManager(context));
            view.setAdapter(new Adapter());
        }
        return view;
    }

    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        collectSelected(root, selected);
        return selected;
    }

    private static void collectSelected(TreeNode node, List<TreeNode> out) {
        for (TreeNode child : node.getChildren()) {
            if (child.isSelected()) {
                out.add(child);
            }
            collectSelected(child, out);
        }
    }

    /** The rows under node that show: its children, and theirs while expanded. */
    private static void addVisible(TreeNode node, List<TreeNode> out) {
        for (TreeNode child : node.getChildren()) {
            out.add(child);
            if (child.isExpanded()) {
                addVisible(child, out);
            }
        }
    }

    private class Adapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        private final List<TreeNode> rows = new ArrayList<>();

        Adapter() {
            addVisible(root, rows);
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).getLevel();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public BaseNodeViewBinder onCreateViewHolder(@NonNull ViewGroup parent, int level) {
            View row = LayoutInflater.from(context).inflate(factory.getNodeLayoutId(level), parent, false);
            final BaseNodeViewBinder binder = factory.getNodeViewBinder(row, level);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = binder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        toggle(binder, rows.get(position), position);
                    }
                }
            });
            return binder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseNodeViewBinder binder, int position) {
            binder.bindNode(rows.get(position));
        }

        private void toggle(BaseNodeViewBinder binder, TreeNode node, int position) {
            List<TreeNode> below = new ArrayList<>();
            if (node.isExpanded()) {
                addVisible(node, below);
                node.setExpanded(false);
                rows.subList(position + 1, position + 1 + below.size()).clear();
                notifyItemRangeRemoved(position + 1, below.size());
            } else {
                node.setExpanded(true);
                addVisible(node, below);
                rows.addAll(position + 1, below);
                notifyItemRangeInserted(position + 1, below.size());
            }
            binder.onNodeToggled(node, node.isExpanded());
        }
    }
}
