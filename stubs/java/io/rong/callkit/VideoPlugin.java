// Stand-in for RongCloud CallKit's VideoPlugin (the IM SDK is not served): a plugin-panel entry that
// starts a video call with the conversation's target through RongCallKit (which has no peer to reach).
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class VideoPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFF2F6FD6);
        return circle;
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频通话";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        RongCallKit.startSingleCall(currentFragment.getActivity(), extension.getTargetId(),
                RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
