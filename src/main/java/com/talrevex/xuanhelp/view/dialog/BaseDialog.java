/*
 * Template for a dialog built from a single layout. Subclasses supply the layout id and bind its
 * views in showView, and may override the size, gravity, animation, outside-touch and back-key
 * hooks. showDialog runs the steps in a fixed order: inflate, bind, set the content, then adjust
 * the window and show it. The hooks are read again on each call.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs. showDialog inflates getLayoutId(), hands the view to showView, then
 * shows it with the subclass's width, height, gravity and animation; isOutSideTouch lets a tap
 * outside close it, isDisableBack keeps the back key from closing it.
 */
public abstract class BaseDialog extends Dialog {

    /**
     * The context passed in, kept for inflating and for subclasses that need screen metrics.
     */
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        // The title feature has to be requested before any content is set, so it is done in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected abstract void showView(View view);

    protected abstract int getLayoutId();

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * A window animation style, 0 for none.
     */
    protected int getAnimStyle() {
        return 0;
    }

    public boolean isOutSideTouch() {
        return true;
    }

    public boolean isDisableBack() {
        return false;
    }

    public void showDialog(ViewGroup parent) {
        // The parent only supplies layout params for the inflated root; with attachToRoot false
        // the view is not added to it.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        showView(view);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // A white window background replaces the dialog theme's default one.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getWidth();
            lp.height = getHeight();
            lp.gravity = getGravity();
            window.setAttributes(lp);
            // A value of 0 keeps the theme's own window animation.
            if (getAnimStyle() != 0) {
                window.setWindowAnimations(getAnimStyle());
            }
        }
        setCanceledOnTouchOutside(isOutSideTouch());
        if (isDisableBack()) {
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes only the back key, so back never closes the dialog; all other keys
                    // pass through.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        show();
    }
}
