// Stand-in for NewbieGuide (com.app.hubert.guide), written from the app's caller (MainFragment):
// lays a dim overlay over the activity with holes at the highlighted views and the page's layout
// on top; a tap moves to the next page and, after the last, removes it. Each label is shown at most
// setShowCounts times; the counts are kept in SharedPreferences.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    private static final String PREFS = "newbie_guide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label = "default";
        private int showCounts = 1;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /** How many times this label may be shown in all. */
        public Builder setShowCounts(int showCounts) {
            this.showCounts = showCounts;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            if (activity == null || activity.isFinishing() || pages.isEmpty()) {
                return;
            }
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            int shown = prefs.getInt(label, 0);
            if (shown >= showCounts) {
                return;
            }
            prefs.edit().putInt(label, shown + 1).apply();
            ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(new GuideLayout(activity, pages), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The overlay: shows pages one by one, a tap advances. */
    private static class GuideLayout extends FrameLayout {
        private final List<GuidePage> pages;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int[] location = new int[2];
        private final int[] own = new int[2];
        private int current = -1;

        GuideLayout(Activity activity, List<GuidePage> pages) {
            super(activity);
            this.pages = pages;
            setWillNotDraw(false);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    next();
                }
            });
            next();
        }

        private void next() {
            current++;
            removeAllViews();
            if (current >= pages.size()) {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                return;
            }
            int layout = pages.get(current).getLayoutResId();
            if (layout != 0) {
                LayoutInflater.from(getContext()).inflate(layout, this, true);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (current >= pages.size()) {
                return;
            }
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xB3000000);
            getLocationInWindow(own);
            float radius = getResources().getDisplayMetrics().density * 6;
            for (View view : pages.get(current).getHighLights()) {
                if (view == null || !view.isShown()) {
                    continue;
                }
                view.getLocationInWindow(location);
                float left = location[0] - own[0];
                float top = location[1] - own[1];
                rect.set(left, top, left + view.getWidth(), top + view.getHeight());
                // Every hole gets corners rounded by 6 dp, while the library's default highlight
                // from addHighLight(View) is a plain rectangle.
                canvas.drawRoundRect(rect, radius, radius, clear);
            }
            canvas.restoreToCount(layer);
        }
    }
}
