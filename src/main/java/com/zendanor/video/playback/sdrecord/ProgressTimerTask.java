/*
 * Performs one tick of OtherPresenter's timer. It runs on the Timer thread, adds one to the
 * presenter's elapsedSeconds, then calls postProgress with the base value given at creation.
 */
package com.zendanor.video.playback.sdrecord;

import com.garviza.foundation.logger.Log;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final OtherPresenter timerPresenter;
    final long period;

    ProgressTimerTask(OtherPresenter timerPresenter, long period) {
        this.timerPresenter = timerPresenter;
        this.period = period;
    }

    @Override
    public void run() {
        Log.e("OtherPresenter", "startTimer" + period);
        this.timerPresenter.elapsedSeconds = this.timerPresenter.elapsedSeconds + 1;
        this.timerPresenter.postProgress(period);

    }
}
