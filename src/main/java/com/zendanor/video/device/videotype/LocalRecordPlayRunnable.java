/*
 * Starts playback on the fragment's player when run. It reads sPlayer at the time it runs, not at
 * construction.
 */
package com.zendanor.video.device.videotype;

class LocalRecordPlayRunnable implements Runnable {
    final LocalRecordFragment fragment;

    LocalRecordPlayRunnable(LocalRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.sPlayer.startPlayback();
    }
}
