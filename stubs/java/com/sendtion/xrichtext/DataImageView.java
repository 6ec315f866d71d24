// Stand-in for xrichtext's DataImageView (com.sendtion.xrichtext), written from the app's callers
// (bound by ButterKnife and loaded with Glide as an ImageView): an ImageView that also remembers
// the path or url of the picture it shows; the rich-text views use it for their image blocks.
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DataImageView extends ImageView {

    /** Local path or url of the picture, set by the rich-text views. */
    String absolutePath;

    public DataImageView(Context context) {
        super(context);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
