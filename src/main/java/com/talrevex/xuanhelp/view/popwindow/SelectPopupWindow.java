/*
 * Builds the whole pad in code: a top row with a close button and title, a row of six boxes, and a
 * three-column grid of twelve keys, all in a full-width popup. Key taps go to onKey, which edits
 * the shared password buffer and redraws the boxes from its length. When the length reaches six,
 * onKey dismisses the popup and reports the digits. Nothing in the class empties the buffer after
 * it reports.
 */
package com.talrevex.xuanhelp.view.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The pay-password pad: a title, six boxes that fill with dots, and a number pad. The sixth digit
 * closes the pad and hands the password to the listener with true; closing it with "×" hands on
 * "cancel" with false.
 */
public class SelectPopupWindow extends PopupWindow {

    public interface OnPopWindowClickListener {
        void onPopWindowClickListener(String text, boolean complete);
    }

    /**
     * Number of digits in a password; it sets both the box count and the length at which entry
     * completes.
     */
    private static final int LENGTH = 6;

    private final Activity mActivity;
    private final OnPopWindowClickListener mListener;
    /**
     * Digits entered so far, between 0 and LENGTH of them; the boxes show one dot per digit.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private final TextView titleView;

    public SelectPopupWindow(Activity context, OnPopWindowClickListener listener) {
        super(context);
        mActivity = context;
        mListener = listener;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text("×", 24, Color.parseColor("#666666"));
        close.setPadding(dp(density, 16), dp(density, 8), dp(density, 16), dp(density, 8));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback, so the listener runs with it already
                // closed; "cancel" with false marks a closed pad, not a password.
                dismiss();
                if (mListener != null) {
                    mListener.onPopWindowClickListener("cancel", false);
                }
            }
        });
        top.addView(close);
        titleView = text("", 17, Color.parseColor("#333333"));
        // Zero width with weight 1 lets the title take all the room beside the close button.
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(top);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        boxRow.setPadding(0, dp(density, 12), 0, dp(density, 20));
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = text("", 22, Color.BLACK);
            boxes[i].setBackgroundColor(Color.parseColor("#F2F2F2"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(density, 44), dp(density, 44));
            params.setMargins(dp(density, 2), 0, dp(density, 2), 0);
            boxRow.addView(boxes[i], params);
        }
        root.addView(boxRow);

        GridLayout pad = new GridLayout(context);
        pad.setColumnCount(3);
        pad.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // The twelve keys fill four rows of three. The empty tenth cell has no click listener and
        // only keeps "0" in the middle column.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        // Each key is a third of the screen width, less the 1 px right margin that lets the gray
        // pad background show as a divider: a 1080 px screen gives 359 px plus 1.
        int keyWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
        for (final String key : keys) {
            TextView keyView = text(key, 22, Color.BLACK);
            // Digit keys are one character long and white; the blank cell and "删除" are gray.
            keyView.setBackgroundColor(key.length() == 1 ? Color.WHITE : Color.parseColor("#EEEEEE"));
            if (!key.isEmpty()) {
                keyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
            }
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = keyWidth - 1;
            params.height = dp(density, 54);
            params.setMargins(0, 0, 1, 1);
            pad.addView(keyView, params);
        }
        root.addView(pad);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    private void onKey(String key) {
        // Delete on an empty buffer does nothing; digits past six are ignored, though the sixth
        // digit already closes the pad.
        if ("删除".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            password.append(key);
        }
        // The boxes are redrawn from the buffer length after every key: with three digits, boxes
        // 0–2 show a dot and 3–5 are empty.
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        if (password.length() == LENGTH) {
            // The sixth digit completes entry: after 1, 2, 3, 4, 5, 6 the listener gets "123456"
            // with true once the window is gone.
            dismiss();
            if (mListener != null) {
                mListener.onPopWindowClickListener(password.toString(), true);
            }
        }
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static int dp(float density, int dp) {
        // The cast truncates toward zero: 44 dp at density 2.75 gives 121 px.
        return (int) (dp * density);
    }
}
