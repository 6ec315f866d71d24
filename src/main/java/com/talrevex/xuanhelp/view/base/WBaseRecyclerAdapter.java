/*
 * Feeds a RecyclerView from a list held by reference: setList swaps it and addDatas appends to it,
 * and neither one notifies the adapter. Every row is inflated from the same layout.
 * onBindViewHolder calls convert, which subclasses override, and then wires the click listener.
 * The nested ViewHolder caches looked-up child views per row, so convert can call getView on every
 * bind cheaply.
 */
package com.talrevex.xuanhelp.view.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * RecyclerView adapter over a list: each row is inflated from layoutId and filled by convert; a tap
 * on a row goes to the OnItemClickListener with the row's position.
 */
public abstract class WBaseRecyclerAdapter<T> extends RecyclerView.Adapter<WBaseRecyclerAdapter.ViewHolder> {

    private Context context;
    private ArrayList<T> list;
    private int layoutId;
    /**
     * Receives only the adapter position of the tapped row.
     */
    private OnItemClickListener onItemClickListener;

    public WBaseRecyclerAdapter(Context context, ArrayList<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    /**
     * Fills the row at position; list is the adapter's list.
     */
    public void convert(ViewHolder holder, ArrayList<T> list, int position) {
    }

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public void addDatas(ArrayList<T> datas) {
        if (list == null) {
            // A null list is replaced by an empty one before appending; datas itself must not be
            // null, as addAll throws on it.
            list = new ArrayList<>();
        }
        list.addAll(datas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        convert(holder, list, position);
        // The click listener is attached only if one was registered before the bind; rows bound
        // earlier get it only when they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time instead of bind time, so a row that moved
                    // since binding reports where it is now; NO_POSITION, seen while a row is
                    // being removed, is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.onClick(pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * One cache per holder, living as long as the row view it belongs to.
         */
        private SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
