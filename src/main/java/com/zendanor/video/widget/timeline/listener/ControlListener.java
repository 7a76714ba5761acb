package com.zendanor.video.widget.timeline.listener;

/**
 * What the playback time rulers tell their screen: play from a chosen time, or the played range changed.
 */
public interface ControlListener {

    /**
     * Play from startTime (milliseconds of the day); lastTime is the previous start, nextTime the start of the
     * record after it (0 when none), type 2 for a clip being played, 1 for another clip, -1 for a plain record;
     * createTime is the record's start (epoch milliseconds).
     */
    void onPlayVideo(long startTime, long lastTime, long nextTime, boolean byHand, int type, long createTime);

    /**
     * The played range changed; -1 for both times when only a refresh is asked for.
     */
    void onPlayRange(long from, long to, boolean relative);
}
