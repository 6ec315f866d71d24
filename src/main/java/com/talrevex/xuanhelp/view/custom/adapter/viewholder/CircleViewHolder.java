package com.talrevex.xuanhelp.view.custom.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

/**
 * Holder of a circle row whose body (pictures, link, ...) is chosen by view type: the row's
 * ViewStub is handed to initSubView, which inflates the body that type needs.
 */
public abstract class CircleViewHolder extends RecyclerView.ViewHolder {

    public int viewType;

    public CircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        initSubView(viewType, findViewStub(itemView));
    }

    public abstract void initSubView(int viewType, ViewStub viewStub);

    private static ViewStub findViewStub(View view) {
        if (view instanceof ViewStub) {
            return (ViewStub) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewStub stub = findViewStub(group.getChildAt(i));
                if (stub != null) {
                    return stub;
                }
            }
        }
        return null;
    }
}
