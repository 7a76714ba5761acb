/*
 * When run, asks the given CustomSeekBar for a fresh layout pass.
 */
package com.garviza.video.plugin.c314.setting.safeguard.wigdet;

class SeekBarLayoutRunnable implements Runnable {
    final CustomSeekBar seekBar;

    SeekBarLayoutRunnable(CustomSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        this.seekBar.requestLayout();
    }
}
