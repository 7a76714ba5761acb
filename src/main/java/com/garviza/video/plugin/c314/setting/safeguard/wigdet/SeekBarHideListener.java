/*
 * Clears the seek bar's animating flag and requests a redraw when an animation ends or is
 * cancelled. The bar leaves its animating state either way.
 */
package com.garviza.video.plugin.c314.setting.safeguard.wigdet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SeekBarHideListener extends AnimatorListenerAdapter {
    final CustomSeekBar seekBar;

    SeekBarHideListener(CustomSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.seekBar.animating = false;
        this.seekBar.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.seekBar.animating = false;
        this.seekBar.invalidate();
    }
}
