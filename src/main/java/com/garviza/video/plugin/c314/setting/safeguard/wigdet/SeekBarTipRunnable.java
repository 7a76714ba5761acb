/*
 * When run, animates the bubble's alpha to 1 if the bar always shows its bubble and to 0
 * otherwise, over animDuration. SeekBarTipFadeListener handles the finish.
 */
package com.garviza.video.plugin.c314.setting.safeguard.wigdet;

class SeekBarTipRunnable implements Runnable {
    final CustomSeekBar seekBar;

    SeekBarTipRunnable(CustomSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        this.seekBar.bubbleView.animate().alpha(this.seekBar.alwaysShowBubble ? 1.0f : 0.0f).setDuration(this.seekBar.animDuration).setListener(new SeekBarTipFadeListener(this)).start();
    }
}
