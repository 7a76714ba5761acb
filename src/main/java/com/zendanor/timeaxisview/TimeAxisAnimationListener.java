/*
 * Update listener for an integer animation: each frame it pushes the animated value into the
 * view's current time, and when that value equals the target time it runs the pending
 * scroll-complete action once and then clears it.
 */
package com.zendanor.timeaxisview;

import android.animation.ValueAnimator;

class TimeAxisAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final float targetTime;
    final VideoTimeAxisView timeAxisView;

    TimeAxisAnimationListener(VideoTimeAxisView owner, float time) {
        this.timeAxisView = owner;
        this.targetTime = time;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        Integer val = (Integer) animation.getAnimatedValue();
        this.timeAxisView.setCurrentTime(val);
        if (((float) val.intValue()) == this.targetTime && this.timeAxisView.scrollCompleteAction != null) {
            this.timeAxisView.scrollCompleteAction.run();
            this.timeAxisView.scrollCompleteAction = null;
        }
    }
}
