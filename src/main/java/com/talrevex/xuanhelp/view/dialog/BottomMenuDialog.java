/*
 * Builds its three-button menu in code, with no layout resource, and anchors the window full width
 * to the bottom of the screen. The two listeners are read in onCreate, which runs when the dialog
 * is first created. They must be set before that, because each button holds the listener value it
 * was given.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Bottom menu for a picture: "拍照" (take a photo, the confirm listener), "相册" (choose from the
 * gallery, the middle listener) and "取消", full width at the bottom of the screen.
 */
public class BottomMenuDialog extends Dialog {

    private View.OnClickListener confirmListener;
    private View.OnClickListener middleListener;

    public BottomMenuDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setMiddleListener(View.OnClickListener listener) {
        middleListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        // The field's current value is passed in, so the row keeps whatever listener was set when
        // onCreate ran.
        menu.addView(button("拍照", confirmListener));
        menu.addView(button("相册", middleListener));
        // With a null listener this row only dismisses the menu.
        menu.addView(button("取消", null));
        setContentView(menu);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background shows only the white menu, without the theme's
            // frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    /**
     * A menu row; one without a listener just closes the menu.
     */
    private Button button(String text, final View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with a listener does not close the menu on its own; the listener must
                // dismiss it if needed.
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        return button;
    }
}
