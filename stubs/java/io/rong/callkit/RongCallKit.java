// Stand-in for RongCloud CallKit's RongCallKit (the IM SDK is not served). There is no call service
// here, so a call shows a screen saying that no peer can be reached and closes by itself.
package io.rong.callkit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class RongCallKit {

    public enum CallMediaType {CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO}

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        final Dialog screen = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText((mediaType == CallMediaType.CALL_MEDIA_TYPE_VIDEO ? "视频通话" : "语音通话")
                + " " + targetId + "\n\n无法接通：没有可连接的对方");
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen.dismiss();
            }
        });
        screen.setContentView(text);
        screen.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (screen.isShowing()) {
                    screen.dismiss();
                }
            }
        }, 3000);
    }
}
