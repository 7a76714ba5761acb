/*
 * Counts call seconds: each run, on the Timer's background thread, adds one to the fragment's
 * elapsedSeconds and then posts a DurationTextUpdater to the main thread.
 */
package com.garviza.video.plugin.c314.call;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class CallDurationTimerTask extends TimerTask {
    final CallingVideoFragment fragment;

    CallDurationTimerTask(CallingVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.elapsedSeconds +=1;
        // Views may only be changed on the main thread, so the text update is posted there rather
        // than done on the timer thread.
        new Handler(Looper.getMainLooper()).post(new DurationTextUpdater(this));
    }
}
