/*
 * Finishes a CustomSeekBar animation. On either cancel or end, it drops the bubble unless the bar
 * hides it or always shows it. It then recomputes progress from the thumb, clears the animating
 * flag, marks autoAdjustDone and redraws. Only a normal end also reports onProgressFinished.
 */
package com.garviza.video.plugin.c314.setting.safeguard.wigdet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SeekBarFadeOutListener extends AnimatorListenerAdapter {
    final CustomSeekBar seekBar;

    SeekBarFadeOutListener(CustomSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (!(this.seekBar.hideBubble || this.seekBar.alwaysShowBubble)) {
            this.seekBar.removeBubble();
        }
        this.seekBar.progressValue = this.seekBar.calculateProgress();
        this.seekBar.animating = false;
        this.seekBar.autoAdjustDone = true;
        this.seekBar.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!(this.seekBar.hideBubble || this.seekBar.alwaysShowBubble)) {
            this.seekBar.removeBubble();
        }
        this.seekBar.progressValue = this.seekBar.calculateProgress();
        this.seekBar.animating = false;
        this.seekBar.autoAdjustDone = true;
        this.seekBar.invalidate();
        // A cancelled animation skips this call, so the listener hears the final value only when
        // the animation runs to its end.
        if (this.seekBar.progressListener != null) {
            this.seekBar.progressListener.onProgressFinished(this.seekBar, this.seekBar.getProgress(), this.seekBar.getProgressFloat());
        }
    }
}
