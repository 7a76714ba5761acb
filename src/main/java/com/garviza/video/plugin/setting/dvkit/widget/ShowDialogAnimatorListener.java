package com.garviza.video.plugin.setting.dvkit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the show-dialog step ends, the series starts again from the first frame.
 * A cancelled step (cancelAnimation) does not move on.
 */
class ShowDialogAnimatorListener extends AnimatorListenerAdapter {
    final DvKitAnimationView owner;
    private boolean cancelled;

    ShowDialogAnimatorListener(DvKitAnimationView owner) {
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
        owner.start();
    }
}
