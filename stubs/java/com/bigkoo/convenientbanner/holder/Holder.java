// Stand-in for ConvenientBanner's page holder: makes one page's view and fills it with that page's
// data; the app's NetworkImageHolderView implements it. Written from this app's callers.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
