package com.zendanor.video.playback.view;

/**
 * Unlike the other views in this package, this one does not extend ViewMarker.
 */
public interface DurationView {
    void showTimeProgress(long progress);
}
