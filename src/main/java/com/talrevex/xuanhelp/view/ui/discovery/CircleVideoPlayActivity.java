/*
 * Plays a video from a URL passed in the starting intent, showing a loading indicator while the
 * player prepares. onCreate reads the URL, registers this activity as the player's callback and
 * hands the player the source. The preparing callback shows the indicator, and the started,
 * prepared and error callbacks hide it. Pausing the activity pauses playback, and the player's
 * close callback finishes the activity.
 */
package com.talrevex.xuanhelp.view.ui.discovery;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;

import io.rong.sight.player.EasyVideoCallback;
import io.rong.sight.player.EasyVideoPlayer;

@WLayout(layoutId = R.layout.activity_video_play)
public class CircleVideoPlayActivity extends BaseActivity implements EasyVideoCallback {

    @BindView(R.id.playbackView)
    EasyVideoPlayer mPlayer;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The video URL arrives under the "classify_id" extra
        url = getIntent().getStringExtra("classify_id");
        // The callback is registered before the source is set, so the loading callbacks for this
        // source reach this activity.
        mPlayer.setCallback(this);
        mPlayer.setSource(Uri.parse(url));
    }


    @Override
    public void onStarted(EasyVideoPlayer player) {
        LoadingUtil.hide();
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {
        LoadingUtil.show(mContext);
    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
        LoadingUtil.hide();
    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        // The indicator is hidden on error too, so a failed load does not leave it on screen.
        LoadingUtil.hide();
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {
    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    @Override
    public void onResume () {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback whenever the activity leaves the foreground.
        if (mPlayer != null) {
            mPlayer.pause();
        }
   }

    @Override
    public void onClose() {
        // The player's close action ends the whole activity.
        finish();
    }

    @Override
    public void onSightListRequest() {

    }
}
