package com.velravik.sdk.cloud.callback;

/**
 * End and failure of a cloud record playback.
 */
public interface OnCloudRecordPlaybackStateListener {

    void onPlaybackEnd();

    void onPlaybackError();
}
