/*
 * Deferred task that plays from a whole-second offset: it calls onPlayRange on the fragment, then
 * starts playback at that offset in milliseconds with the stored duration, mode and segment start.
 */
package com.garviza.video.plugin.cloudsd;

import com.zendanor.timeaxisview.TimeRuler;

class SeekToTimeRunnable implements Runnable {
    final TimeAxisScrollListener outer;
    final int seconds;
    final long duration;
    final int mode;
    final TimeRuler.RecordSegment segment;

    SeekToTimeRunnable(TimeAxisScrollListener outer, int seconds, long duration, int mode, TimeRuler.RecordSegment segment) {
        this.outer = outer;
        this.seconds = seconds;
        this.duration = duration;
        this.mode = mode;
        this.segment = segment;
    }

    @Override
    public void run() {
        this.outer.fragment.onPlayRange(-1L, -1L, true);
        // seconds is multiplied in int arithmetic and then widened to long; e.g. 90 becomes 90000
        // ms.
        this.outer.fragment.onPlayVideo(this.seconds * 1000, this.outer.fragment.playLastTime, this.duration, true, this.mode, this.segment.startMillis);
    }
}
