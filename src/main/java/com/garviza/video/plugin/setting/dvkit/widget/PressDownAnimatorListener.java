package com.garviza.video.plugin.setting.dvkit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the press-down fade ends, the press-up step runs.
 * A cancelled step (cancelAnimation) does not move on.
 */
class PressDownAnimatorListener extends AnimatorListenerAdapter {
    final DvKitAnimationView owner;
    private boolean cancelled;

    PressDownAnimatorListener(DvKitAnimationView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) {
            return;
        }
        owner.step = 2;
        owner.runCurrentStep();
    }
}
