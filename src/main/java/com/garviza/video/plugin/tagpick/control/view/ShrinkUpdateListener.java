/*
 * Drives a view's height from a ValueAnimator. On each frame the animated value becomes the layout
 * height and is set again, so the parent lays the view out at that height.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Applies the container animator's current value as the view's height, one layout per frame.
 */
class ShrinkUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PaneContainerView container;
    final View view;

    ShrinkUpdateListener(PaneContainerView container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; values of any
        // other type fail this cast.
        int height = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
