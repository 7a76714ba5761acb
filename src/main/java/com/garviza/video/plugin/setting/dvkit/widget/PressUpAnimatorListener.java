package com.garviza.video.plugin.setting.dvkit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the press-up fade ends, the show-dialog step runs.
 * A cancelled step (cancelAnimation) does not move on.
 */
class PressUpAnimatorListener extends AnimatorListenerAdapter {
    final DvKitAnimationView owner;
    private boolean cancelled;

    PressUpAnimatorListener(DvKitAnimationView owner) {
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
        owner.step = 3;
        owner.runCurrentStep();
    }
}
