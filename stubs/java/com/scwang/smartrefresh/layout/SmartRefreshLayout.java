// Stand-in for SmartRefreshLayout: a layout that hosts its content view, refreshes on a pull down
// at the top and loads more when the content is scrolled (or pulled up) past its end; written from
// this app's callers.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayDeque;

/**
 * Unlike the library's layout, which also takes part in nested scrolling as a
 * NestedScrollingParent, this stub moves its header and footer only from touches it intercepts
 * itself.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;

    private View header;
    private View footer;
    private int state = NONE;
    private boolean noMoreData;
    /** How far the content is moved: above 0 shows the header, below 0 the footer. */
    private int offset;
    private boolean dragging;
    private boolean pullingDown;
    private float downX, downY;
    private View touchTarget;
    private boolean wasAtEnd;
    private ValueAnimator animator;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;

    private final Runnable finishRefresh = new Runnable() {
        @Override
        public void run() {
            if (state == REFRESHING) {
                state = NONE;
                ((RefreshHeader) header).setRefreshing(false);
            }
            if (state == NONE && !dragging) {
                animateTo(0);
            }
        }
    };
    private final Runnable finishLoadMore = new Runnable() {
        @Override
        public void run() {
            if (state == LOADING) {
                state = NONE;
            }
            if (state == NONE && !dragging) {
                animateTo(0);
            }
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    loadMoreIfAtEnd();
                }
            };
    /** RecyclerViews report their scrolling here too, not only through the window. */
    private RecyclerView watchedList;
    private final RecyclerView.OnScrollListener listWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            loadMoreIfAtEnd();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        FrameLayout loadingFooter = new FrameLayout(context);
        loadingFooter.setMinimumHeight(DensityUtil.dp2px(50));
        int size = DensityUtil.dp2px(24);
        loadingFooter.addView(new ProgressBar(context),
                new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        footer = loadingFooter;
        // The default header here is MaterialHeader and the default footer is a plain spinner. The
        // library instead builds its own default header and footer, or uses the ones from a global
        // creator when one is set.
        header = new MaterialHeader(context);
        addView(header);
        addView(footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    @Override
    public void finishRefresh(int delayed) {
        removeCallbacks(finishRefresh);
        postDelayed(finishRefresh, Math.max(0, delayed));
    }

    @Override
    public void finishLoadMore(int delayed) {
        removeCallbacks(finishLoadMore);
        postDelayed(finishLoadMore, Math.max(0, delayed));
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only a RefreshHeader child replaces the default header; every other child, including
            // a footer view, is laid out as content. The library also picks up a footer and the
            // content view from the inflated children.
            if (child instanceof RefreshHeader && child != header) {
                removeView(header);
                header = child;
                break;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        removeCallbacks(finishRefresh);
        removeCallbacks(finishLoadMore);
        super.onDetachedFromWindow();
    }

    // ---- layout: the header sits above the top edge, the footer below the bottom edge ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0, maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = resolveSize(maxW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int edgeWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) {
            header.measure(edgeWidth, edgeHeight);
        }
        footer.measure(edgeWidth, edgeHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.layout(0, -child.getMeasuredHeight(), width, 0);
            } else if (child == footer) {
                child.layout(0, height, width, height + child.getMeasuredHeight());
            } else if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            child.setTranslationY(offset);
        }
        View target = findScroller(false, 0, 0);
        if (target instanceof RecyclerView && target != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(listWatcher);
            }
            watchedList = (RecyclerView) target;
            watchedList.addOnScrollListener(listWatcher);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- touch: a vertical drag that the content can't scroll moves the header or footer ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDragIfPulled(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev);
                }
                if (dragging) {
                    float pulled = (ev.getY() - downY) / 2;
                    // Each pixel of finger movement moves the content half a pixel, in a straight
                    // line, up to a hard stop at three header heights. The library instead damps
                    // the pull along a curve toward its maximum drag height, which by default is
                    // two and a half header heights.
                    int limit = 3 * headerHeight();
                    moveTo(pullingDown ? (int) Math.min(limit, Math.max(0, pulled))
                            : (int) Math.max(-limit, Math.min(0, pulled)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight() && offset > 0) {
                        startRefresh();
                    } else if (-offset >= footer.getMeasuredHeight() && offset < 0) {
                        startLoadMore();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        touchTarget = findScroller(true, ev.getX(), ev.getY());
    }

    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX) || state != NONE) {
            return;
        }
        View target = touchTarget != null ? touchTarget : findScroller(false, 0, 0);
        if (dy > 0 && (target == null || !target.canScrollVertically(-1))) {
            pullingDown = true;
        } else if (dy < 0 && canLoadMore() && (target == null || !target.canScrollVertically(1))) {
            pullingDown = false;
        } else {
            return;
        }
        dragging = true;
        downY = ev.getY() + (dy > 0 ? -touchSlop : touchSlop);
        if (animator != null) {
            animator.cancel();
        }
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * The outermost vertically scrolling view in the content: under the point (in this layout's
     * coordinates) when atPoint is set, else the first one found.
     */
    private View findScroller(boolean atPoint, float x, float y) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(this);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v != this && v != header && v != footer && isVerticalScroller(v)) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View child = group.getChildAt(i);
                    if (child.getVisibility() != VISIBLE) {
                        continue;
                    }
                    if (atPoint) {
                        int[] at = new int[2];
                        int[] me = new int[2];
                        child.getLocationOnScreen(at);
                        getLocationOnScreen(me);
                        float cx = x + me[0] - at[0], cy = y + me[1] - at[1];
                        if (cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                            continue;
                        }
                    }
                    queue.add(child);
                }
            }
        }
        return null;
    }

    private static boolean isVerticalScroller(View v) {
        if (v instanceof RecyclerView) {
            RecyclerView.LayoutManager lm = ((RecyclerView) v).getLayoutManager();
            return lm != null && lm.canScrollVertically();
        }
        return v instanceof AbsListView || v instanceof ScrollView || v instanceof ScrollingView
                || v instanceof WebView;
    }

    // ---- states ----

    /** Loads more when the content has just been scrolled to its end. */
    private void loadMoreIfAtEnd() {
        View target = findScroller(false, 0, 0);
        boolean atEnd = target != null && target.isShown()
                && target.canScrollVertically(-1) && !target.canScrollVertically(1);
        if (atEnd && !wasAtEnd && canLoadMore()) {
            startLoadMore();
        }
        wasAtEnd = atEnd;
    }

    private int headerHeight() {
        return Math.max(1, header.getMeasuredHeight());
    }

    private boolean canLoadMore() {
        return state == NONE && !noMoreData && (loadMoreListener != null || multiPurposeListener != null);
    }

    private void startRefresh() {
        state = REFRESHING;
        noMoreData = false;
        ((RefreshHeader) header).setRefreshing(true);
        animateTo(headerHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        animateTo(-footer.getMeasuredHeight());
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        if (target == offset) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        // The 250 ms settle time is fixed here, while the library's rebound duration defaults to
        // 300 ms and can be set.
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.start();
    }

    private void moveTo(int newOffset, boolean isDragging) {
        boolean headerMoved = newOffset > 0 || offset > 0;
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        if (headerMoved) {
            int height = headerHeight();
            float percent = Math.max(0, offset) / (float) height;
            ((RefreshHeader) header).onMoving(percent);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderMoving((RefreshHeader) header, isDragging, percent,
                        Math.max(0, offset), height, 3 * height);
            }
        }
    }
}
