package com.velravik.video.sdk.callback;

/**
 * Told when no frame has arrived within the timeout a renderer was given.
 */
public interface OnFrameTimeOutListener {

    void onFrameTimeOut();
}
