/*
 * Runnable that makes the owning time-axis view refresh its items whenever it is run.
 */
package com.zendanor.timeaxisview;

class TimeAxisRefreshRunnable implements Runnable {
    final VideoTimeAxisView timeAxisView;

    TimeAxisRefreshRunnable(VideoTimeAxisView owner) {
        this.timeAxisView = owner;
    }

    public void run() {
        this.timeAxisView.refreshItems();
    }
}
