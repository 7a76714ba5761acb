/*
 * When run, marks the seek bar's auto-adjust as not done and then calls autoAdjust, in that order.
 */
package com.garviza.video.plugin.c314.setting.safeguard.wigdet;

class SeekBarResetRunnable implements Runnable {
    final CustomSeekBar seekBar;

    SeekBarResetRunnable(CustomSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        this.seekBar.autoAdjustDone = false;
        this.seekBar.autoAdjust();
    }
}
