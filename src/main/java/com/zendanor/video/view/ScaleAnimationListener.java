/*
 * Writes each animated value directly as the view's X and Y scale and requests a redraw, so the
 * press animator's values are absolute sizes rather than offsets.
 */
package com.zendanor.video.view;

import android.animation.ValueAnimator;

class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final PressScaleEffect target;

    ScaleAnimationListener(PressScaleEffect target) {

        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        target.view.setScaleX(scale);
        target.view.setScaleY(scale);
        target.view.postInvalidate();
    }
}
