// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library.adapter.base),
// written from the callers of the app's HeaderAndFooterAdapter (ShoppingAddPrdAllInfo(Modify)
// Activity): a RecyclerView adapter over a list of T, one row layout bound by convert(), with a
// header block and a footer block that views can be added to and removed from, item clicks, and an
// optional fade-in of rows as they first appear.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        /** position counts data rows only, headers excluded. */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    private final int layoutResId;
    private final ArrayList<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private OnItemClickListener onItemClickListener;
    private boolean loadAnimation;
    private int lastAnimated = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
    }

    /** Fills one row's views from item. */
    protected abstract void convert(BaseViewHolder helper, T item);

    /** The rows' data, in order; changes to it show after a notify call. */
    public List<T> getData() {
        return data;
    }

    public void addData(Collection<? extends T> newData) {
        int start = headerCount() + data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void addHeaderView(View header) {
        addHeaderView(header, -1);
    }

    /** Adds header at index within the header block (-1: last). */
    public void addHeaderView(View header, int index) {
        if (headerLayout == null) {
            headerLayout = block(header);
        }
        headerLayout.addView(header, clamp(index, headerLayout));
        if (headerLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    /** Adds footer at index within the footer block (-1: last). */
    public void addFooterView(View footer, int index) {
        if (footerLayout == null) {
            footerLayout = block(footer);
        }
        footerLayout.addView(footer, clamp(index, footerLayout));
        if (footerLayout.getChildCount() == 1) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeHeaderView(View header) {
        if (headerLayout == null || headerLayout.indexOfChild(header) < 0) {
            return;
        }
        headerLayout.removeView(header);
        if (headerLayout.getChildCount() == 0) {
            notifyItemRemoved(0);
        }
    }

    public void removeFooterView(View footer) {
        if (footerLayout == null || footerLayout.indexOfChild(footer) < 0) {
            return;
        }
        footerLayout.removeView(footer);
        if (footerLayout.getChildCount() == 0) {
            notifyItemRemoved(headerCount() + data.size());
        }
    }

    /** Rows fade in the first time they are shown. */
    public void openLoadAnimation() {
        loadAnimation = true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return position < headerCount() + data.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            LinearLayout block = viewType == TYPE_HEADER ? headerLayout : footerLayout;
            if (block.getParent() != null) {
                ((ViewGroup) block.getParent()).removeView(block);
            }
            return new BaseViewHolder(block);
        }
        final BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headerCount();
                if (onItemClickListener != null && position >= 0 && position < data.size()) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }
        convert(holder, data.get(position - headerCount()));
        if (loadAnimation && position > lastAnimated) {
            lastAnimated = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }

    private int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private static LinearLayout block(View first) {
        LinearLayout block = new LinearLayout(first.getContext());
        block.setOrientation(LinearLayout.VERTICAL);
        block.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return block;
    }

    private static int clamp(int index, ViewGroup group) {
        return index < 0 || index > group.getChildCount() ? group.getChildCount() : index;
    }
}
