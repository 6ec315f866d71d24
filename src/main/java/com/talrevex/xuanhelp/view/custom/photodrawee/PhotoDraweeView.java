/*
 * Keeps all zoom and pan state in one Matrix, which onDraw applies around Fresco's own drawing.
 * Each gesture posts a scale or a translation to the matrix and then calls fixBounds, which
 * centers the image or pulls its edges back into the view. Only uniform scaling and translation
 * are ever posted, so the X scale value alone gives the zoom level. onTouchEvent feeds every event
 * to both detectors and claims the whole gesture. update resets the zoom whenever a new image size
 * arrives.
 */
package com.talrevex.xuanhelp.view.custom.photodrawee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco image that can be pinched to zoom (1x to 3x), dragged while zoomed, double-tapped to
 * zoom in or back, and single-tapped (reported to the OnViewTapListener). update tells it the
 * decoded image size once Fresco has it.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix matrix = new Matrix();
    private final RectF bounds = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnViewTapListener onViewTapListener;
    private int imageWidth;
    private int imageHeight;

    public PhotoDraweeView(Context context) {
        super(context);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The factor is clamped so that the resulting scale stays within 1 to 3. For
                // example, at scale 2.5 a pinch factor of 1.5 is cut to 3 / 2.5 = 1.2, which gives
                // exactly 3.
                factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, factor));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixBounds();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double-tapping while zoomed in returns to the whole image. At 1x it zooms to 2x
                // around the tap point.
                if (getScale() > MIN_SCALE) {
                    matrix.reset();
                } else {
                    matrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                fixBounds();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x dragging does nothing, and the parent is free to take the drag.
                if (getScale() <= MIN_SCALE) {
                    return false;
                }
                matrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    /**
     * The decoded image's size; the zoom starts again from the whole image.
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        imageWidth = imageInfoWidth;
        imageHeight = imageInfoHeight;
        matrix.reset();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the view keeps the gesture, so a pager around it does not turn the page.
        if (getParent() != null) {
            // Multi-touch is also kept from the parent, so a pinch that starts at 1x is not taken
            // away.
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        }
        // Always returning true keeps every event of the gesture coming here, which the detectors
        // need.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // The matrix is combined with the canvas's current transform. restoreToCount undoes it
        // after Fresco draws.
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only uniform scaling is ever applied, so the X scale is the zoom factor.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the zoomed image covering the view: no gap is left at any edge of the shown area.
     */
    private void fixBounds() {
        bounds.set(0, 0, getWidth(), getHeight());
        // Until update supplies a size, the whole view is treated as content.
        if (imageWidth > 0 && imageHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            // The image is fitted into the view, so only that part of it is content.
            float fit = Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
            float w = imageWidth * fit;
            float h = imageHeight * fit;
            bounds.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        }
        // bounds now holds where the content currently lies on screen under the zoom.
        matrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        // On each axis, content no wider or taller than the view is centered. Larger content with
        // a gap at one edge is shifted until that edge meets the view's edge.
        if (bounds.width() <= getWidth()) {
            dx = getWidth() / 2f - bounds.centerX();
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.height() <= getHeight()) {
            dy = getHeight() / 2f - bounds.centerY();
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
        invalidate();
    }
}
