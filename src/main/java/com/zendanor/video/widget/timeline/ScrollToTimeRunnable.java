/*
 * PlaybackTimerTask runs this on the UI thread to scroll the timeline to the updated play time,
 * using the same day-fraction formula and keeping Y.
 */
package com.zendanor.video.widget.timeline;

class ScrollToTimeRunnable implements Runnable {
    final PlaybackTimerTask task;

    ScrollToTimeRunnable(PlaybackTimerTask task) {
        this.task = task;
    }

    public void run() {
        task.scrollView.scrollTo((int) (task.scrollView.curPlayTime / (float) (24 * 3600 * 1000) * task.scrollView.rate * task.scrollView.baseWidth), task.scrollView.getScrollY());
    }
}
