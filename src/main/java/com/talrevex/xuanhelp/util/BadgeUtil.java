/*
 * Attaches a numeric badge to a bottom navigation item. The tab at position 2 gets a larger
 * gravity offset (25, 6) than every other tab (16, 2); apart from that, both branches build the
 * badge the same way. The badge is returned so the caller can update or hide it later.
 */
package com.talrevex.xuanhelp.util;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.view.View;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class BadgeUtil {
    /**
     * 在某个Tab处添加标识，position为2时使用不同的偏移
     */
    public static Badge addBadgeAt(Context context, BottomNavigationItemView item, int number, int position) {
        // Only the offsets differ between the two branches.
        if (2 == position) {
            return new QBadgeView(context)
                    .setBadgeNumber(number)
                    .setGravityOffset(25, 6, true)
                    .bindTarget(item)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        // The drag callback is empty, so dragging a badge triggers nothing.
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                        }
                    });
        } else {
            return new QBadgeView(context)
                    .setBadgeNumber(number)
                    .setGravityOffset(16, 2, true)
                    .bindTarget(item)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                        }
                    });
        }

    }
}
