/*
 * Builds a title bar entirely in code, with no layout inflation: the constructor creates the back
 * arrow view, a centered single-line title and the function button, and places each with
 * RelativeLayout rules in a bar at least 48dp tall. The title starts from the layout's
 * android:text, and setTitle replaces it later. A back click walks the context chain to an
 * Activity and finishes it. A function click goes to whatever listener mOnFunctionClickListener
 * holds at that moment, so the listener can be set before or after the button is shown.
 */
package com.talrevex.xuanhelp.view.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;

/**
 * Title bar: a back button on the left (closes the screen), the title in the middle (android:text
 * in the layout, or setTitle) and a function button on the right, hidden until it gets a text or
 * an image. The back and function buttons carry the ids iv_back and btn_function, so a screen's
 * binding can put its own doBack / doFunction on them.
 */
public class TitleView extends RelativeLayout {

    /**
     * One color serves the title text, the function button text and the drawn back chevron, so
     * changing it recolors all three.
     */
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private TextView tvTitle;
    private Button btnFunction;
    private OnFunctionClickListener mOnFunctionClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout's android:gravity is meant for the title; the bar keeps its children in place.
        setGravity(Gravity.NO_GRAVITY);
        // The minimum height matches the 48dp back and function views, so the bar never becomes
        // shorter than its buttons.
        setMinimumHeight(dp(48));

        ImageView ivBack = new ImageView(context);
        ivBack.setId(R.id.iv_back);
        ivBack.setImageDrawable(backArrow());
        // CENTER keeps the chevron at its intrinsic 10 by 20dp size inside the 48dp touch area
        // instead of stretching it.
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(ivBack, backParams);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context may be a wrapper around the Activity, so it is unwrapped
                // first. If no Activity is found, the click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        tvTitle = new TextView(context);
        tvTitle.setTextColor(TEXT_COLOR);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // The 72dp side margins keep the centered title clear of the 48dp back view and function
        // button. A longer title is cut with an ellipsis at the end rather than overlapping them.
        titleParams.leftMargin = dp(72);
        titleParams.rightMargin = dp(72);
        addView(tvTitle, titleParams);
        if (attrs != null) {
            // Only android:text is read from the attribute set. If it is absent, getText returns
            // null and the title stays empty. recycle must follow, to hand the TypedArray back.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            tvTitle.setText(a.getText(0));
            a.recycle();
        }

        btnFunction = new Button(context);
        btnFunction.setId(R.id.btn_function);
        // Removing the background drops the default button frame, so the button looks like plain
        // text in the bar.
        btnFunction.setBackground(null);
        btnFunction.setTextColor(TEXT_COLOR);
        btnFunction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnFunction.setMinWidth(dp(48));
        btnFunction.setVisibility(GONE);
        LayoutParams functionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        functionParams.addRule(ALIGN_PARENT_RIGHT);
        functionParams.addRule(CENTER_VERTICAL);
        addView(btnFunction, functionParams);
        btnFunction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time. With no listener set, the click is ignored.
                if (mOnFunctionClickListener != null) {
                    mOnFunctionClickListener.onFunctionClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setFunctionText(String text) {
        // Any text, even an empty string, makes the button visible.
        btnFunction.setText(text);
        btnFunction.setVisibility(VISIBLE);
    }

    public String getFunctionText() {
        // Returns the button's current text as a String, which is empty if no text was ever set.
        return btnFunction.getText().toString();
    }

    /**
     * Shows the image (a drawable resource id) on the function button.
     */
    public void setmRightImage(int resId) {
        // The image goes in the right-hand compound slot, after any text. A resId of 0 clears the
        // image, but the button is still made visible.
        btnFunction.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        btnFunction.setVisibility(VISIBLE);
    }

    public void showFunction() {
        btnFunction.setVisibility(VISIBLE);
    }

    public void hideFunction() {
        btnFunction.setVisibility(GONE);
    }

    public void setOnFunctionClickListener(OnFunctionClickListener onFunctionClickListener) {
        mOnFunctionClickListener = onFunctionClickListener;
    }

    public interface OnFunctionClickListener {
        void onFunctionClick();
    }

    private int dp(float value) {
        // Converts dp to pixels for the current screen. For example, 48dp at density 2.0 gives 96
        // px, and any fraction is truncated by the cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A "<" chevron drawn in the title color.
     */
    private ShapeDrawable backArrow() {
        Path path = new Path();
        // The chevron is drawn in a 10 by 20 unit box. PathShape scales that box to the drawable's
        // 10 by 20dp bounds, so the points (9,1), (1,10), (9,19) and the stroke width of 2 all
        // scale with it.
        path.moveTo(9, 1);
        path.lineTo(1, 10);
        path.lineTo(9, 19);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 10, 20));
        arrow.getPaint().setColor(TEXT_COLOR);
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(2);
        arrow.getPaint().setAntiAlias(true);
        arrow.setIntrinsicWidth(dp(10));
        arrow.setIntrinsicHeight(dp(20));
        return arrow;
    }

    private static Activity findActivity(Context context) {
        // Steps through getBaseContext until it reaches an Activity. It returns null once the
        // context is no longer a ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
