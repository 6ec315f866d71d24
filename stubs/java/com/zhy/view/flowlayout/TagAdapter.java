// Stand-in for flowlayout's TagAdapter: the tags' data, the view made for each tag, and the tags
// shown as selected; written from this app's callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private final Set<Integer> selected = new HashSet<>();
    private OnDataChangedListener listener;

    public TagAdapter(T[] datas) {
        this.datas = Arrays.asList(datas);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks these positions selected without telling the select listener. */
    public void setSelectedList(int... poss) {
        selected.clear();
        for (int pos : poss) {
            selected.add(pos);
        }
        if (listener != null) {
            listener.onChanged();
        }
    }

    int getCount() {
        return datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    Set<Integer> getSelected() {
        return selected;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
