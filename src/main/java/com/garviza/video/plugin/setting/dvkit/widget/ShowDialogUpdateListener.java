/*
 * Cross-fades the owner's layers as the show-dialog animator runs from 1 to 0.
 */
package com.garviza.video.plugin.setting.dvkit.widget;

import android.animation.ValueAnimator;

class ShowDialogUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DvKitAnimationView owner;

    ShowDialogUpdateListener(DvKitAnimationView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float)valueAnimator.getAnimatedValue();
        owner.layer2.setAlpha(value);
        owner.layer3.setAlpha(value);

        // Layer 5 takes the complement: at value 0.25, layers 2 and 3 are at 0.25 and layer 5 is
        // at 0.75.
        owner.layer5.setAlpha(1.0f - value);
    }
}
