/*
 * Adds the seek bar's bubble view to the window manager with its layout params at the moment the
 * animation starts, so the bubble is present while it animates.
 */
package com.garviza.video.plugin.c314.setting.safeguard.wigdet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SeekBarTipShowListener extends AnimatorListenerAdapter {
    final CustomSeekBar seekBar;

    SeekBarTipShowListener(CustomSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.seekBar.windowManager.addView(this.seekBar.bubbleView, this.seekBar.bubbleLayoutParams);
    }
}
