/*
 * Carries a ready-made time string to LiveVideoFragment.tvNowTime; wrapping it in a Runnable lets
 * it be posted to the main thread, where view updates must run.
 */
package com.zendanor.video.device.videotype;

class SetNowTimeTextRunnable implements Runnable {
    final LiveVideoFragment liveFragment;
    final String timeText;

    SetNowTimeTextRunnable(LiveVideoFragment liveVideoFragment, String timeText) {
        this.liveFragment = liveVideoFragment;
        this.timeText = timeText;
    }

    @Override
    public void run() {
            liveFragment.tvNowTime.setText(timeText);
    }
}
