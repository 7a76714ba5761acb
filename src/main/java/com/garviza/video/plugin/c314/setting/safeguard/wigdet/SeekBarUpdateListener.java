/*
 * Drives a seek bar from a float ValueAnimator. On each frame it sets the thumb position and
 * recomputes progress. Unless the bubble is hidden, it also moves the bubble and relabels it. It
 * then redraws and reports onProgressChanged.
 */
package com.garviza.video.plugin.c314.setting.safeguard.wigdet;

import android.animation.ValueAnimator;

class SeekBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CustomSeekBar seekBar;

    SeekBarUpdateListener(CustomSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.seekBar.thumbPosition = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.seekBar.progressValue = this.seekBar.calculateProgress();
        if (!this.seekBar.hideBubble) {
            this.seekBar.bubbleCenterX = this.seekBar.calculateBubbleCenterX();
            // Adding 0.5 before the int cast rounds a non-negative centre to the nearest pixel;
            // for example, 120.6 becomes 121.
            this.seekBar.bubbleLayoutParams.x = (int) (this.seekBar.bubbleCenterX + 0.5f);
            // WindowManager.updateViewLayout throws for a view that isn't attached. When the
            // bubble has no parent, only the params change, and they take effect when it is added.
            if (this.seekBar.bubbleView.getParent() != null) {
                this.seekBar.windowManager.updateViewLayout(this.seekBar.bubbleView, this.seekBar.bubbleLayoutParams);
            }
            // Text shows the float progress or the int progress, depending on isFloatType.
            this.seekBar.bubbleView.setProgressText(this.seekBar.isFloatType ? String.valueOf(this.seekBar.getProgressFloat()) : String.valueOf(this.seekBar.getProgress()));
        }
        this.seekBar.invalidate();
        if (this.seekBar.progressListener != null) {
            this.seekBar.progressListener.onProgressChanged(this.seekBar, this.seekBar.getProgress(), this.seekBar.getProgressFloat());
        }
    }
}
