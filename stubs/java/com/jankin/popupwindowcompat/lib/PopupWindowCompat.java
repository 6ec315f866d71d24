// Stand-in for popupwindowcompat's PopupWindowCompat: a PopupWindow whose full-height drop-down
// ends at the bottom of the screen instead of covering its anchor; written from this app's callers.
package com.jankin.popupwindowcompat.lib;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowCompat extends PopupWindow {

    public PopupWindowCompat(Context context) {
        super(context);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect visible = new Rect();
            anchor.getWindowVisibleDisplayFrame(visible);
            int[] at = new int[2];
            anchor.getLocationOnScreen(at);
            int below = visible.bottom - (at[1] + anchor.getHeight());
            if (below > 0) {
                setHeight(below);
            }
        }
        super.showAsDropDown(anchor);
    }
}
