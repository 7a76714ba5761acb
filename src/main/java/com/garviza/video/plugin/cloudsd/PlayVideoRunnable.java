/*
 * Deferred task that starts playback at a chosen time-axis position: it first calls onPlayRange on
 * the fragment, then asks it to play from that position with the stored duration, mode and the
 * record segment's start.
 */
package com.garviza.video.plugin.cloudsd;

import com.garviza.foundation.logger.Log;
import com.zendanor.timeaxisview.TimeRuler;
import com.zendanor.timeaxisview.TimeUtils;

class PlayVideoRunnable implements Runnable {
    final TimeAxisScrollListener outer;
    final long position;
    final long duration;
    final int mode;
    final TimeRuler.RecordSegment segment;

    PlayVideoRunnable(TimeAxisScrollListener outer, long position, long duration, int mode, TimeRuler.RecordSegment segment) {
        this.outer = outer;
        this.position = position;
        this.duration = duration;
        this.mode = mode;
        this.segment = segment;
    }

    @Override
    public void run() {
        Log.d(this.outer.fragment.logTag, "onPlayVideo current=" + TimeUtils.formatTimeWithSeconds(this.outer.fragment.timeAxisView.getCurrentTime()));
        // onPlayRange runs first, with -1 for both bounds, so its state is set before onPlayVideo
        // starts the new position.
        this.outer.fragment.onPlayRange(-1L, -1L, true);
        // position is passed unchanged, unlike SeekToTimeRunnable, which converts seconds to
        // milliseconds; playLastTime is read when the task runs, not when it was created.
        this.outer.fragment.onPlayVideo(this.position, this.outer.fragment.playLastTime, this.duration, true, this.mode, this.segment.startMillis);
    }
}
