package com.zendanor.timeaxisview;

import android.animation.ValueAnimator;

/**
 * Drives the ruler through a scrollToTime animation. When the animated time reaches the target,
 * the pending scrollCompleteAction runs once and is cleared.
 */
class ScrollTimeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final VideoTimeAxisView timeAxisView;
    final float target;

    ScrollTimeUpdateListener(VideoTimeAxisView owner, float target) {
        this.timeAxisView = owner;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int time = (Integer) animation.getAnimatedValue();
        this.timeAxisView.setCurrentTime(time);
        if (time == (int) this.target) {
            Runnable action = this.timeAxisView.scrollCompleteAction;
            this.timeAxisView.scrollCompleteAction = null;
            if (action != null) {
                action.run();
            }
        }
    }
}
