// Stand-in for Android-PickerView (com.bigkoo.pickerview): the shared frame of TimePickerView and
// OptionsPickerView, written from the app's callers. Built in code on the framework API.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A bottom panel with a cancel / confirm bar above a row of wheels. In dialog mode it lives in a
 * Dialog whose content is a FrameLayout holding the panel (so the panel takes FrameLayout params);
 * otherwise it is laid over the activity's content view with a dim backdrop.
 */
abstract class BasePickerView {

    final Context context;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final LinearLayout wheelRow;
    private final Dialog dialog;
    private final float textSizePx;
    private final int wheelHeight;
    private View clickView;

    BasePickerView(Context context, boolean isDialog, int dividerColor, int textSizeSp, float lineSpacing) {
        this.context = context;
        this.textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics());
        // NumberPicker shows three rows; their pitch follows the text size and the spacing factor.
        this.wheelHeight = (int) (textSizePx * lineSpacing * 3);

        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.addView(barButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(barButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(clickView);
                dismiss();
            }
        }));
        contentContainer.addView(bar);

        FrameLayout wheelFrame = new FrameLayout(context);
        wheelRow = new LinearLayout(context);
        wheelFrame.addView(wheelRow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wheelHeight));
        // Two lines in the divider colour frame the middle (selected) row.
        for (int i = 1; i <= 2; i++) {
            View line = new View(context);
            line.setBackgroundColor(dividerColor);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1));
            lp.topMargin = wheelHeight * i / 3;
            wheelFrame.addView(line, lp);
        }
        contentContainer.addView(wheelFrame);

        View.OnClickListener outside = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        rootView.setOnClickListener(outside);
        if (isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            dialog = null;
            rootView.setBackgroundColor(0x66000000);
        }
    }

    /** Called when the user confirms; clickView is the view that show(View) was given. */
    abstract void onConfirm(View clickView);

    /** Adds a wheel to the row; the wheel takes an equal share of the width. */
    NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Below API 29 NumberPicker keeps its own text size, so contentTextSize only sets the
        // wheel height there, while the library's own wheels use that size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(textSizePx);
            wheel.setSelectionDividerHeight(0);
        }
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, wheelHeight, 1f));
        return wheel;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        show(null);
    }

    public void show(View v) {
        clickView = v;
        if (dialog != null) {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null || rootView.getParent() != null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // In overlay mode nothing here handles the back key, so it goes to the activity rather
        // than closing the panel as the library's picker does.
        content.addView(rootView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The panel leaves at once, and show adds it at once; the library slides the panel in and out
     * with an animation.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private TextView barButton(String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(text.equals("确定") ? 0xFF057DFF : 0xFF666666);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        button.setOnClickListener(listener);
        return button;
    }

    int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
