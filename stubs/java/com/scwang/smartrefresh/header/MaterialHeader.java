// Stand-in for SmartRefreshLayout's MaterialHeader: a refresh header holding a spinner that grows
// as the header is pulled and turns while refreshing; written from this app's callers.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar progress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtil.dp2px(60));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int size = DensityUtil.dp2px(32);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
        onMoving(0);
    }

    @Override
    public void onMoving(float percent) {
        float scale = Math.max(0f, Math.min(1f, percent));
        progress.setScaleX(scale);
        progress.setScaleY(scale);
        progress.setAlpha(scale);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            onMoving(1);
        }
    }
}
