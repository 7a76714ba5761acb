package com.velravik.video.sdk.callback;

/**
 * Told when a renderer draws its first frame, times out, or sees a new video size.
 */
public interface OnPlayerStateChangeListener {

    void onVideoPlaying(int playerId);

    void onVideoTimout();

    void onVideoSizeChange(int playerId, int width, int height);
}
