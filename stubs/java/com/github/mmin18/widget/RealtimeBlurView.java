// Stand-in for RealtimeBlurView: a view that shows a blurred copy of what the window draws behind
// it, under a light tint; before each frame it draws the window at a small scale, box-blurs that
// and draws it stretched over itself. Written from this app's callers.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class RealtimeBlurView extends View {

    private static final int SCALE = 8;
    private static final int RADIUS = 3;
    private static final int OVERLAY = 0x66FFFFFF;

    private Bitmap blurred;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();

    private final ViewTreeObserver.OnPreDrawListener capture = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (isShown() && getWidth() > 0 && getHeight() > 0) {
                Bitmap next = captureBehind();
                if (next != null && (blurred == null || !next.sameAs(blurred))) {
                    blurred = next;
                    invalidate();
                }
            }
            return true;
        }
    };

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(capture);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(capture);
        blurred = null;
        super.onDetachedFromWindow();
    }

    private Bitmap captureBehind() {
        View root = getRootView();
        int w = Math.max(1, getWidth() / SCALE), h = Math.max(1, getHeight() / SCALE);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] mine = new int[2], rootAt = new int[2];
        getLocationOnScreen(mine);
        root.getLocationOnScreen(rootAt);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(rootAt[0] - mine[0], rootAt[1] - mine[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        boxBlur(bitmap);
        return bitmap;
    }

    /** Two passes of a horizontal then vertical box blur of RADIUS pixels. */
    private static void boxBlur(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h], tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            blurLine(pixels, tmp, w, h, 1, w);
            blurLine(tmp, pixels, h, w, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with its RADIUS neighbours along lines of length n, step apart. */
    private static void blurLine(int[] in, int[] out, int n, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < n; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(n - 1, i + RADIUS); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    count++;
                }
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!capturing) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurred != null) {
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, null, dst, paint);
        }
        canvas.drawColor(OVERLAY);
    }
}
