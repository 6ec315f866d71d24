// Stand-in for ShadowView: a frame that shows its content on a rounded white card casting a
// shadow (the platform's elevation); written from this app's callers.
package com.loopeer.shadow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(6 * density);
            setBackground(card);
        }
        setElevation(4 * density);
        setClipToOutline(true);
    }
}
