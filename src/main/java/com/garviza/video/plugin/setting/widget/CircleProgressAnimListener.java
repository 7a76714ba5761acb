/*
 * Copies each animation frame into CircleProgress's float progress and redraws on every frame. It
 * calls the progress listener only when the rounded value changes; for example, 10.2 and 10.4 both
 * round to 10 and notify once.
 */
package com.garviza.video.plugin.setting.widget;

import android.animation.ValueAnimator;

class CircleProgressAnimListener implements ValueAnimator.AnimatorUpdateListener{

    final CircleProgress progress;

    CircleProgressAnimListener(CircleProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress.currentProgress = (float) animation.getAnimatedValue();
        if (progress.lastProgress != progress.getCurrentProgress()){
            progress.lastProgress = progress.getCurrentProgress();
            if (progress.listener != null) {
                progress.listener.onProgressChanged(progress.lastProgress);
            }
        }
        progress.invalidate();
    }
}
