/*
 * Draws a toggle by hand on top of CompoundButton, which holds the checked state and flips it on
 * click. onMeasure asks for a 50×30 dp default. onDraw paints the track and thumb inside the
 * padding from isChecked() alone, so any state change that redraws the view shows the new
 * position.
 */
package com.talrevex.xuanhelp.view.custom.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off toggle: a rounded track with a round thumb, green with the thumb on the right when
 * checked, gray with it on the left when not. A tap toggles it; setChecked, isChecked and
 * setOnCheckedChangeListener are CompoundButton's.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The click is what toggles the state; background and button drawable are cleared so only
        // the drawn track and thumb show.
        setClickable(true);
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps 50×30 dp unless the parent imposes an exact size or a smaller maximum.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the track height rounds its ends fully and places the thumb's centre: with h = 60
        // px the radius is 30, so the thumb centre sits 30 px in from the chosen end.
        float radius = h / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isChecked() ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Shrinking the thumb by 8% of the height leaves a colored rim around it: with h = 60 the
        // thumb radius is 30 - 4.8 = 25.2.
        float inset = h * 0.08f;
        float cx = isChecked() ? left + w - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, radius - inset, paint);
    }
}
