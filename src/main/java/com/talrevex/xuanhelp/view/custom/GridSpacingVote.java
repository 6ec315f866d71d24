/*
 * Item decoration that gives every item a half-space bottom gap and swaps its side offsets by
 * layout-position parity, with no exception for the first item.
 */
package com.talrevex.xuanhelp.view.custom;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingVote extends RecyclerView.ItemDecoration {
    private int space;

    public GridSpacingVote(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int cloumn = gridLayoutManager.getSpanCount();

        // With space 16, an even item gets left 16, right 8 and an odd one left 8, right 16, so
        // two neighbours meet with 8 + 8 = 16 between them, matching the 16 at each outer edge.
        if (parent.getChildLayoutPosition(view)%2 ==0){
                //左列
                outRect.left = space;
                outRect.right = space / 2;
                outRect.bottom = space / 2;
        } else {
                //右列
                outRect.left = space / 2;
                outRect.right = space;
                outRect.bottom = space / 2;
        }
    }
}
