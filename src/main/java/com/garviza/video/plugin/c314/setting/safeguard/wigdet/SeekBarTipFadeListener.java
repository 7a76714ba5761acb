/*
 * Completes the bubble fade started by SeekBarTipRunnable. On end or cancel, it removes the bubble
 * unless the bar always shows it, then clears the animating flag and redraws. It reaches the seek
 * bar through the owning runnable.
 */
package com.garviza.video.plugin.c314.setting.safeguard.wigdet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SeekBarTipFadeListener extends AnimatorListenerAdapter {
    final SeekBarTipRunnable owner;

    SeekBarTipFadeListener(SeekBarTipRunnable ownerRunnable) {
        this.owner = ownerRunnable;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (!this.owner.seekBar.alwaysShowBubble) {
            this.owner.seekBar.removeBubble();
        }
        this.owner.seekBar.animating = false;
        this.owner.seekBar.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.owner.seekBar.alwaysShowBubble) {
            this.owner.seekBar.removeBubble();
        }
        this.owner.seekBar.animating = false;
        this.owner.seekBar.invalidate();
    }
}
