package com.velravik.video.sdk.callback;

/**
 * Told the new size of the view that a renderer draws into.
 */
public interface OnWindowSizeChangeListener {

    void onWindowSizeChange(int width, int height);
}
