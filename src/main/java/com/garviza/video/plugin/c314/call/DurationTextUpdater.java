/*
 * Runs on the main thread after each timer tick and shows the fragment's elapsedSeconds, formatted
 * by CallingVideoFragment.formatDuration, in callStatusView.
 */
package com.garviza.video.plugin.c314.call;

class DurationTextUpdater implements Runnable {
    final CallDurationTimerTask timerTask;

    DurationTextUpdater(CallDurationTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.fragment.callStatusView.setText(CallingVideoFragment.formatDuration(timerTask.fragment.elapsedSeconds));
    }
}
