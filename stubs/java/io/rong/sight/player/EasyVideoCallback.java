// Stand-in for RongCloud Sight's EasyVideoCallback (the IM SDK is not served): what an
// EasyVideoPlayer reports.
package io.rong.sight.player;

public interface EasyVideoCallback {
    void onStarted(EasyVideoPlayer player);

    void onPaused(EasyVideoPlayer player);

    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    void onBuffering(int percent);

    void onError(EasyVideoPlayer player, Exception e);

    void onCompletion(EasyVideoPlayer player);

    void onSightListRequest();

    void onClose();
}
