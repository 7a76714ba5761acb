/*
 * Sets the owner's layer 4 alpha to each animated value; press-down runs it from 0 to 1.
 */
package com.garviza.video.plugin.setting.dvkit.widget;

import android.animation.ValueAnimator;

class PressDownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DvKitAnimationView owner;

    PressDownUpdateListener(DvKitAnimationView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast matches the animator, since runCurrentStep builds it with ofFloat.
        float value = (float)valueAnimator.getAnimatedValue();
        owner.layer4.setAlpha(value);
    }
}
