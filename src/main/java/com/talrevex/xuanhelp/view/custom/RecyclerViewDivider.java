/*
 * Each item gets a 1 px divider on one side. getItemOffsets reserves the space, below each item
 * for a vertical list or to its right otherwise. onDraw fills that space with a light gray
 * rectangle for every child on screen.
 */
package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel light gray line between the rows of a list, below each row for a vertical list and
 * to the right of each for a horizontal one.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;
    /**
     * The divider thickness, in raw pixels rather than dp.
     */
    private final int size = 1;

    public RecyclerViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only LinearLayoutManager.VERTICAL counts as vertical. Any other orientation value is
        // treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The space is reserved below every item, including the last.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts at the child's bottom edge, inside the space reserved above, and
                // spans the list's width between its paddings.
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
