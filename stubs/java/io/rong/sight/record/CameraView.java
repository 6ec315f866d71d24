// Stand-in for RongCloud Sight's recording CameraView (the IM SDK is not served). The app only binds
// it from a layout by type; the stand-in records nothing and shows a black frame.
package io.rong.sight.record;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
