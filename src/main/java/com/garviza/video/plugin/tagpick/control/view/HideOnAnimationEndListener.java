/*
 * Used as an animator listener: when the animation finishes, or is cancelled since Android then
 * calls onAnimationEnd too, the held view is set to GONE and stops taking layout space.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the view when the animation ends.
 */
final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    final View view;

    HideOnAnimationEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.setVisibility(View.GONE);
    }
}
