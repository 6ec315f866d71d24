// Stand-in for StateView: a frame that stays hidden until showEmpty() inflates and shows the
// empty-state layout set with setEmptyResource; setVisibility hides or shows it again. Written
// from this app's callers.
package com.github.nukc.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class StateView extends FrameLayout {

    private int emptyResource;
    private int shownResource;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setEmptyResource(int emptyResource) {
        this.emptyResource = emptyResource;
    }

    public void showEmpty() {
        if (emptyResource != shownResource) {
            removeAllViews();
            if (emptyResource != 0) {
                LayoutInflater.from(getContext()).inflate(emptyResource, this, true);
            }
            shownResource = emptyResource;
        }
        setVisibility(VISIBLE);
    }
}
