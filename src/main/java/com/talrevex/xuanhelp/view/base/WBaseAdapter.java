/*
 * Feeds a ListView from a list that setList swaps without notifying the adapter. getView inflates
 * a row only when the ListView has none to reuse, then always hands the row to getItemView to
 * fill. The static ViewHolder keeps the children found in a row in a SparseArray stored as that
 * row's tag, so lookups in reused rows skip findViewById.
 */
package com.talrevex.xuanhelp.view.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * ListView adapter over a list: each row is inflated once from layoutId, then getItemView fills it.
 */
public abstract class WBaseAdapter<T> extends BaseAdapter {

    private Context context;
    private ArrayList<T> list;
    private int layoutId;

    public WBaseAdapter(Context context, ArrayList<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public abstract void getItemView(int position, View convertView);

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps its old contents until getItemView overwrites them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        getItemView(position, convertView);
        return convertView;
    }

    /**
     * Finds a row's child views once and keeps them in the row's tag.
     */
    public static class ViewHolder {

        @SuppressWarnings("unchecked")
        public static <V extends View> V get(View view, int id) {
            // The row's tag must be unset or a SparseArray made here; any other tag makes this
            // cast fail.
            SparseArray<View> views = (SparseArray<View>) view.getTag();
            if (views == null) {
                views = new SparseArray<>();
                view.setTag(views);
            }
            View child = views.get(id);
            if (child == null) {
                child = view.findViewById(id);
                // A child not found is stored as null, and the next call for that id searches
                // again.
                views.put(id, child);
            }
            return (V) child;
        }
    }
}
