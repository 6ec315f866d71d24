// Stand-in for badgeview's Badge: the chainable calls this app makes on a badge, written from this
// app's callers.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }

    /** A positive number is shown (above 99 as "99+"), 0 hides the badge, below 0 shows a dot. */
    Badge setBadgeNumber(int badgeNumber);

    /** Where on the target the badge sits, as android.view.Gravity flags; top end by default. */
    Badge setBadgeGravity(int gravity);

    /** Moves the badge inwards from the gravity edges, in dp or in px. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    /** Draws the badge over the target view. */
    Badge bindTarget(View targetView);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    void hide(boolean animate);
}
