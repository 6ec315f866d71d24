/*
 * Item decoration that spaces grid cells by alternating left and right offsets, choosing the side
 * from whether the item's layout position is even or odd rather than from the span count.
 */
package com.talrevex.xuanhelp.view.custom;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacing extends RecyclerView.ItemDecoration {
    private int space;

    public GridSpacing(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int cloumn = gridLayoutManager.getSpanCount();

        if (parent.getChildLayoutPosition(view)%2 ==0){
            // Adapter position 0 gets no offsets at all, since RecyclerView clears outRect before
            // asking each decoration. With space 20, an even item gets left 10, right 20, bottom
            // 10 and an odd one left 20, right 10, bottom 10; integer division turns space 15 into
            // 7.
            if (position != 0) {
                //左列
                outRect.left = space / 2;
                outRect.right = space;
                outRect.bottom = space / 2;
            }
        } else {
            if (position != 0) {
                //右列
                outRect.left = space;
                outRect.right = space / 2;
                outRect.bottom = space / 2;
            }
        }
    }
}
