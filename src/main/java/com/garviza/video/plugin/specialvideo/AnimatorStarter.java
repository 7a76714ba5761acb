/*
 * Starts two ValueAnimators from one Runnable, the first and then the second. This lets a caller
 * begin both with a single post or call, so they start in the same pass of the thread that runs
 * it.
 */
package com.garviza.video.plugin.specialvideo;

import android.animation.ValueAnimator;

class AnimatorStarter implements Runnable {
    final SpecialVideoFragment fragment;
    final ValueAnimator firstAnimator;
    final ValueAnimator secondAnimator;

    AnimatorStarter(SpecialVideoFragment fragment, ValueAnimator firstAnimator, ValueAnimator secondAnimator) {
        this.fragment = fragment;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
    }

    @Override
    public void run() {
        firstAnimator.start();
        secondAnimator.start();
    }
}
