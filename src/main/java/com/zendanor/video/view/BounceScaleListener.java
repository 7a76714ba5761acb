/*
 * Applies each bounce frame to the effect's view by adding the animated offset to the base scale
 * captured when the bounce began. For example, a base of 1.0 and a frame value of 0.2 give a scale
 * of 1.2.
 */
package com.zendanor.video.view;

import android.animation.ValueAnimator;

class BounceScaleListener implements ValueAnimator.AnimatorUpdateListener {

    final PressScaleEffect target;
    final float offsetX;
    final float offsetY;

    BounceScaleListener(PressScaleEffect target, float offsetX, float offsetY) {


        this.target = target;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        target.view.setScaleX(offsetX + scale);
        target.view.setScaleY(scale + offsetY);
        target.view.postInvalidate();
    }
}
