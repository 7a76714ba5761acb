package com.zendanor.video.widget.timeline.listener;

/**
 * Told when the video the timeline follows starts or stops playing.
 */
public interface VideoStateListener {

    void onPlayStart();

    void onPlayStop();
}
