/*
 * Keeps one RadioButton checked across any nesting depth. After inflation, hook walks the tree
 * once, attaches the shared childListener to each RadioButton and records any that is already
 * checked. When a user checks a button, childListener calls select, which records the id and walks
 * the tree again to check that id and uncheck the rest. It then notifies the listener.
 * setCheckWithoutNotif does the same but skips the notification.
 */
package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit at any depth inside it (for example each in its own
 * row layout). Checking one unchecks the others and reports the checked button's id.
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * NO_ID until a button is found checked at inflation or one is selected.
     */
    private int checkedId = View.NO_ID;
    /** True while the group itself changes buttons, so their own callbacks are ignored. */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored, since the group unchecks the others itself. Events fired
            // while updating is true come from the group's own setChecked walk, not from the user.
            if (updating || !isChecked) {
                return;
            }
            select(buttonView.getId(), true);
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only RadioButtons present when inflation finishes get the listener. Buttons added later
        // are not tracked.
        hook(this);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Checks the button with this id, without calling the listener.
     */
    public void setCheckWithoutNotif(int id) {
        select(id, false);
    }

    private void select(int id, boolean notify) {
        checkedId = id;
        // The flag is raised around the walk because each setChecked call on a button fires
        // childListener. Without it, checking the chosen button would call select again in the
        // middle of the walk.
        updating = true;
        setChecked(this, id);
        updating = false;
        if (notify && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void hook(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(childListener);
                // If XML checks several buttons, the last one in traversal order becomes
                // checkedId, but the others are not unchecked here.
                if (((RadioButton) child).isChecked()) {
                    checkedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                hook((ViewGroup) child);
            }
        }
    }

    /**
     * Each button whose id equals id is checked and every other button is unchecked. An id that
     * matches no button leaves all of them unchecked.
     */
    private void setChecked(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setChecked((ViewGroup) child, id);
            }
        }
    }
}
