package com.zendanor.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the effect's pressed flag when the bounce ends or is cancelled, so the next press or bounce can run.
 */
class BounceAnimatorListener extends AnimatorListenerAdapter {

    final PressScaleEffect target;

    BounceAnimatorListener(PressScaleEffect target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        target.pressed = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        target.pressed = false;
    }
}
