// Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide.model), written from the app's caller
// (MainFragment): one page of a guide, the views it lights up and the layout drawn over the dim.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<View> highLights = new ArrayList<>();
    private int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** The view is shown through a hole in the dim. */
    public GuidePage addHighLight(View view) {
        highLights.add(view);
        return this;
    }

    /** The layout inflated over the dim (0: none). */
    public GuidePage setLayoutRes(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public List<View> getHighLights() {
        return highLights;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
