// Stand-in for FlikerProgressBar: a rounded progress bar (0 to 100) showing its percentage, with a
// light band sweeping over the filled part until it is full; written from this app's callers.
package com.beiing.flikerprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class FlikerProgressBar extends View {

    private static final int COLOR = 0xFFFF7043;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ValueAnimator flicker = ValueAnimator.ofFloat(0f, 1f);
    private float progress;
    private float flickerAt;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        // Only the framework View reads attrs here, so colour, text size and corner radius stay
        // fixed, while the library's bar takes its own styled attributes from the layout.
        super(context, attrs);
        setMinimumHeight((int) (20 * context.getResources().getDisplayMetrics().density));
        flicker.setDuration(1500);
        flicker.setRepeatCount(ValueAnimator.INFINITE);
        flicker.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                flickerAt = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    /** Percent done, from 0 to 100. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        updateFlicker();
        invalidate();
    }

    private void updateFlicker() {
        if (isAttachedToWindow() && progress > 0 && progress < 100) {
            if (!flicker.isStarted()) {
                flicker.start();
            }
        } else {
            flicker.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateFlicker();
    }

    @Override
    protected void onDetachedFromWindow() {
        flicker.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), stroke = h / 12f, radius = h / 2f;
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(COLOR);
        rect.set(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2);
        canvas.drawRoundRect(rect, radius, radius, paint);

        float filled = w * progress / 100f;
        paint.setStyle(Paint.Style.FILL);
        rect.set(0, 0, filled, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (flicker.isStarted() && filled > 0) {
            float band = w / 4f, x = -band + (filled + band) * flickerAt;
            paint.setShader(new LinearGradient(x, 0, x + band, 0,
                    new int[]{0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setShader(null);
        }

        String text = Math.round(progress) + "%";
        paint.setTextSize(h * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = h / 2f - (paint.descent() + paint.ascent()) / 2f;
        paint.setColor(progress >= 50 ? Color.WHITE : COLOR);
        canvas.drawText(text, w / 2f, baseline, paint);
    }
}
