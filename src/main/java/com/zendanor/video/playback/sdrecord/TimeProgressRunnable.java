/*
 * Runs on the main looper for one timer tick. It logs the base value, then shows the computed
 * progress on the DurationView if one is set.
 */
package com.zendanor.video.playback.sdrecord;

import com.garviza.foundation.logger.Log;

class TimeProgressRunnable implements Runnable {
    final OtherPresenter timerPresenter;
    final long period;
    final long progress;

    TimeProgressRunnable(OtherPresenter timerPresenter, long period, long progress) {
        this.timerPresenter = timerPresenter;
        this.period = period;
        this.progress = progress;
    }

    @Override
    public void run() {
        Log.e("OtherPresenter", "sendTimeProgress" + period);
        if (timerPresenter.progressView != null) {
            timerPresenter.progressView.showTimeProgress(progress);
        }
    }
}
