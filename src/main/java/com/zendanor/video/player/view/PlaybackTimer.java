/*
 * Timer contract with start and stop calls, plus adjustTime, which returns a long for a start
 * position.
 */
package com.zendanor.video.player.view;

public interface PlaybackTimer {
    void start();

    void stop();

    long adjustTime(long startPos);
}
