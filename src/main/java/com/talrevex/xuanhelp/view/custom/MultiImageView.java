/*
 * Builds a grid of rows by hand. setList stores the urls and builds at once only if the width is
 * already known. Otherwise onSizeChanged builds later with the measured width. build clears all
 * children, then adds one horizontal row per line of pictures, each a center-cropped
 * SimpleDraweeView that reports its own view and index on tap.
 */
package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.util.UriUtil;

import java.util.List;

/**
 * A post's pictures: one large picture alone, otherwise square thumbnails three to a row (two to a
 * row for four pictures). Tapping one reports its view and index.
 */
public class MultiImageView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private List<String> imagesList;
    private OnItemClickListener onItemClickListener;
    /**
     * The gap is 4dp in pixels, used both between the pictures in a row and between rows. At
     * density 3 it is 12 px.
     */
    private final int gap;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setList(List<String> list) {
        imagesList = list;
        // Before the first layout the width is unknown; onSizeChanged builds the rows then.
        if (getWidth() > 0) {
            build(getWidth());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid is rebuilt only when there is a real, nonzero width change. The rebuild is
        // posted so that children are added after the current layout pass rather than during it.
        if (w > 0 && w != oldw) {
            final int width = w;
            post(new Runnable() {
                @Override
                public void run() {
                    build(width);
                }
            });
        }
    }

    private void build(int width) {
        removeAllViews();
        if (imagesList == null || imagesList.isEmpty()) {
            return;
        }
        int count = imagesList.size();
        // Four pictures use two columns, so they form a 2x2 grid. Any other count above one uses
        // three columns.
        int columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
        // Example at width 900 and gap 12: one picture is 600 px square. Otherwise each thumbnail
        // is (900 - 24) / 3 = 292 px, even in the two-column case.
        int size = count == 1 ? width * 2 / 3 : (width - gap * 2) / 3;
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts whenever the index is a multiple of columns. Five pictures in three
            // columns give rows of 3 and 2. Index 0 always starts a row, so row is never null
            // below.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Only rows after the first get a top gap, and only non-first pictures in a row
                // get a left gap. This way, three thumbnails plus two gaps fill the width exactly.
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i % columns == 0 ? 0 : gap;
            row.addView(createImage(i), params);
        }
    }

    private View createImage(final int position) {
        SimpleDraweeView imageView = new SimpleDraweeView(getContext());
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        imageView.setImageURI(UriUtil.getImage(imagesList.get(position)));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return imageView;
    }
}
