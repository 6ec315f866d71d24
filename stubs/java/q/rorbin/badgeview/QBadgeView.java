// Stand-in for badgeview's QBadgeView: a red badge with a number (or a plain dot) drawn over the
// target view through the target's overlay; written from this app's callers. Dragging the badge
// off is not offered, so the drag listener is kept but never called.
package q.rorbin.badgeview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * Keeps the badge settings in fields and draws them through a Drawable added to the bound target's
 * overlay, not through a view in the layout. Each setter stores its value and calls refresh, which
 * sizes the overlay to the target and invalidates it. The real QBadgeView instead draws inside a
 * container that it wraps around the target.
 */
public class QBadgeView extends View implements Badge {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable overlay = new BadgeDrawable();
    private final float density;
    private View target;
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY;
    private boolean showShadow;
    private int alpha = 255;
    private OnDragStateChangedListener dragListener;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        offsetX = offsetY = 1 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * density);
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        number = badgeNumber;
        alpha = 255;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float unit = isDpValue ? density : 1;
        this.offsetX = offsetX * unit;
        this.offsetY = offsetY * unit;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        return setGravityOffset(offset, offset, isDpValue);
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        refresh();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (target != targetView) {
            if (target != null) {
                target.getOverlay().remove(overlay);
            }
            target = targetView;
            if (target != null) {
                target.getOverlay().add(overlay);
                target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                        if (v == target) {
                            refresh();
                        }
                    }
                });
            }
        }
        refresh();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragListener = listener;
        return this;
    }

    @Override
    public void hide(boolean animate) {
        if (!animate || alpha == 0 || number == 0) {
            number = 0;
            refresh();
            return;
        }
        // In this stub, hide(true) fades the badge out over 200 ms and then clears the number; the
        // real QBadgeView plays a burst animation instead.
        ValueAnimator fade = ValueAnimator.ofInt(255, 0);
        fade.setDuration(200);
        fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                alpha = (Integer) animation.getAnimatedValue();
                if (alpha == 0) {
                    number = 0;
                }
                refresh();
            }
        });
        fade.start();
    }

    private String text() {
        return number < 0 ? null : number > 99 ? "99+" : String.valueOf(number);
    }

    private void refresh() {
        if (target != null) {
            overlay.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.invalidate();
        }
    }

    private class BadgeDrawable extends Drawable {

        private final Rect box = new Rect();
        private final RectF shape = new RectF();

        @Override
        public void draw(Canvas canvas) {
            if (number == 0 || target == null) {
                return;
            }
            String text = text();
            int height = (int) (text == null ? 8 * density : 16 * density);
            int width = text == null ? height
                    : Math.max(height, (int) (paint.measureText(text) + 8 * density));
            // A centred axis stays centred; an edge axis moves inwards by the offset.
            boolean centerX = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
            boolean centerY = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL;
            Gravity.apply(gravity, width, height, getBounds(), centerX ? 0 : (int) offsetX,
                    centerY ? 0 : (int) offsetY, box, target.getLayoutDirection());
            shape.set(box);
            // The badge is always pure red here, whereas the real class lets callers set the badge
            // colour and uses a different default red.
            paint.setColor(Color.RED);
            paint.setAlpha(alpha);
            if (showShadow) {
                paint.setShadowLayer(2 * density, 0, density, 0x66000000);
            }
            canvas.drawRoundRect(shape, height / 2f, height / 2f, paint);
            paint.clearShadowLayer();
            if (text != null) {
                paint.setColor(Color.WHITE);
                paint.setAlpha(alpha);
                float baseline = shape.centerY() - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(text, shape.centerX(), baseline, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
