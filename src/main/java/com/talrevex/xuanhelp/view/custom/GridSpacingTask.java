/*
 * Item decoration that adds only a bottom gap of half the space under every grid item, with no
 * side offsets.
 */
package com.talrevex.xuanhelp.view.custom;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingTask extends RecyclerView.ItemDecoration {
    private int space;

    public GridSpacingTask(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int cloumn = gridLayoutManager.getSpanCount();

        // Integer division applies: space 10 gives a 5-pixel bottom gap, while space 1 gives none.
        outRect.bottom = space / 2;
    }
}
