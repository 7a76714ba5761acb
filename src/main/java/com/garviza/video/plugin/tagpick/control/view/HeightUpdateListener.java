/*
 * Animates a view's height: on each frame it copies the animator's integer value into the layout
 * params and assigns them back, so the view lays out again; the animator must produce Integers, as
 * ValueAnimator.ofInt does.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    HeightUpdateListener(final View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int targetHeight = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = targetHeight;
        view.setLayoutParams(layoutParams);
    }
}
