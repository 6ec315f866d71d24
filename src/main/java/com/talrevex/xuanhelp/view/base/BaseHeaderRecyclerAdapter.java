/*
 * Shifts adapter positions by one when a header is set: position 0 becomes the header type and
 * each other position p maps to list index p - 1, or to p itself without a header. getItemCount,
 * getItemViewType and onBindViewHolder all apply the same offset, and the grid span lookup relies
 * on getItemViewType to give the header a full row. Subclasses supply row holders through onCreate
 * and fill them through onBind.
 */
package com.talrevex.xuanhelp.view.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * RecyclerView adapter with an optional header view above the list rows. Subclasses create and
 * fill the rows; positions handed to them and to the OnItemClickListener are list positions, the
 * header not counted. Setting or adding rows redraws the list. In a grid the header spans the whole
 * width.
 */
public abstract class BaseHeaderRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types; only TYPE_NORMAL reaches the subclass's onCreate, because getItemViewType
     * returns TYPE_HEADER only while a header is set.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;

    private ArrayList<T> mDatas = new ArrayList<>();
    private View mHeaderView;
    private OnItemClickListener<T> mListener;

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int realPosition, T data);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announces the header as a new item at adapter position 0.
        notifyItemInserted(0);
    }

    public ArrayList<T> getList() {
        return mDatas;
    }

    public void setList(ArrayList<T> datas) {
        // A null list becomes an empty one, so counting and getting rows never meet null.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void addDatas(ArrayList<T> datas) {
        // Appends to the current list object, which is the same object a caller passed to setList.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // With a header, adapter position 3 is list row 2; without one, it is row 3.
        final int realPosition = mHeaderView == null ? position : position - 1;
        final T data = mDatas.get(realPosition);
        onBind(holder, realPosition, data);
        if (mListener != null) {
            // The click listener is set again on each bind with that bind's position and item, so
            // a recycled row reports the item it was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(realPosition, data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, e.g. three rows plus a header give 4.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Replaces any span lookup the grid already had.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // On a 3-column grid the header takes all 3 spans and each row takes 1.
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Plain holder wrapping the header view; binding skips it.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
