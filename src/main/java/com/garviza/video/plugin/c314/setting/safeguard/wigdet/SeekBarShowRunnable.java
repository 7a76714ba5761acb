/*
 * When run, shows the seek bar's bubble and only afterwards sets bubbleShown to true.
 */
package com.garviza.video.plugin.c314.setting.safeguard.wigdet;

class SeekBarShowRunnable implements Runnable {
    final CustomSeekBar seekBar;

    SeekBarShowRunnable(CustomSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        this.seekBar.showBubble();
        this.seekBar.bubbleShown = true;
    }
}
