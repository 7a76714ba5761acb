/*
 * Sets the owner's layer 4 alpha to each animated value; press-up runs it from 1 down to 0.
 */
package com.garviza.video.plugin.setting.dvkit.widget;

import android.animation.ValueAnimator;

class PressUpUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DvKitAnimationView owner;

    PressUpUpdateListener(DvKitAnimationView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast matches the animator, since runCurrentStep builds it with ofFloat.
        float value = (float)valueAnimator.getAnimatedValue();
        owner.layer4.setAlpha(value);
    }
}
