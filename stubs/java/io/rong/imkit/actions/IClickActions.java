// Stand-in for RongCloud IMKit's IClickActions (the IM SDK is not served): an action for the messages
// checked in a ConversationFragment.
package io.rong.imkit.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

public interface IClickActions {
    Drawable obtainDrawable(Context context);

    void onClick(Fragment curFragment);
}
