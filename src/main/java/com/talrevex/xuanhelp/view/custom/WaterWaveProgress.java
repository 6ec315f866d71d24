/*
 * Draws a ring, a water body clipped to a slightly smaller circle and an optional centered
 * percentage, all sized from the view's current width and height on every draw. setProgress clamps
 * its value into 0..100, and both setters request a redraw. While the level is strictly between
 * empty and full, each onDraw moves waveOffset forward and posts another animation frame, so the
 * wave moves without any timer. At 0 or 100 the surface is flat and the redraw loop ends.
 */
package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Upload progress as a circle filling with water: the water level is progress of 100, its surface
 * a moving wave, and the percentage is written in the middle while showProgress is on.
 */
public class WaterWaveProgress extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private int progress;
    private boolean showProgress;
    private float waveOffset;

    public WaterWaveProgress(Context context) {
        this(context, null);
    }

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#33A3DC"));
        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setColor(Color.parseColor("#8033A3DC"));
        textPaint.setColor(Color.parseColor("#1F5F8B"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 100dp square. resolveSize gives way to exact or at-most specs from
        // the parent.
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - 2;
        // Nothing is drawn when the smaller side is 4 px or less.
        if (radius <= 0) {
            return;
        }
        ringPaint.setStrokeWidth(radius * 0.05f);
        canvas.drawCircle(cx, cy, radius, ringPaint);

        // Water fills the circle from the bottom up to progress / MAX of its height.
        float level = cy + radius - 2 * radius * progress / MAX;
        // The level is computed from the bottom of the circle: with radius 50, cy 50 and progress
        // 30, it is 50 + 50 - 100 * 30 / 100 = 70. The wave is flat when empty or full.
        float amplitude = progress > 0 && progress < MAX ? radius * 0.06f : 0;
        float waveLength = radius * 2;
        wavePath.reset();
        // Starting at the bottom-left corner of the circle's box, the path traces the surface
        // every 4 px across the box, then returns to the bottom-right and closes. The filled shape
        // is therefore everything below the surface.
        wavePath.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 4) {
            // One full sine period spans the circle's diameter, and waveOffset shifts the phase
            // sideways.
            double angle = 2 * Math.PI * (x - cx + waveOffset) / waveLength;
            wavePath.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();
        clipPath.reset();
        // Clipping at 95% of the radius keeps the water inside the ring's stroke. save and restore
        // limit the clip to the water, so the text is not clipped.
        clipPath.addCircle(cx, cy, radius * 0.95f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawPath(wavePath, waterPaint);
        canvas.restore();

        if (showProgress) {
            textPaint.setTextSize(radius * 0.4f);
            // ascent is negative, so subtracting half of (descent + ascent) moves the baseline
            // down to center the text on cy.
            canvas.drawText(progress + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        if (amplitude > 0) {
            // Each frame moves the wave by 5% of the radius, for example 2.5 px when the radius is
            // 50. Taking the result modulo waveLength keeps the offset bounded.
            waveOffset = (waveOffset + radius * 0.05f) % waveLength;
            postInvalidateOnAnimation();
        }
    }
}
