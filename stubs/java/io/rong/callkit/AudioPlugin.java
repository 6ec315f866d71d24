// Stand-in for RongCloud CallKit's AudioPlugin (the IM SDK is not served): a plugin-panel entry that
// starts an audio call with the conversation's target through RongCallKit (which has no peer to reach).
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class AudioPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFF2E9E4F);
        return circle;
    }

    @Override
    public String obtainTitle(Context context) {
        return "语音通话";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        RongCallKit.startSingleCall(currentFragment.getActivity(), extension.getTargetId(),
                RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
