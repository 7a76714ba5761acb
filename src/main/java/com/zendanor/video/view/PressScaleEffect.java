/*
 * Scales a view as press feedback. animateScale grows the view while pressed and, on release,
 * shrinks it back through an undershoot. playBounce adds an overshooting pulse on top of the
 * current scale. The shared pressed flag makes repeated press calls do nothing and blocks bounces
 * while set.
 */
package com.zendanor.video.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class PressScaleEffect {
    final View view;
    private float scaleFactor;
    boolean pressed;
    private boolean active;
    private ValueAnimator scaleAnimator;

    public PressScaleEffect(View view) {

        // With the default factor of 0.2, the pressed size is 1.2 and the release undershoot is
        // 0.8.
        this(view, 0.2f);
    }

    public PressScaleEffect(View view, float scaleFactor) {

        this.view = view;
        this.scaleFactor = scaleFactor;
    }

    public void animateScale(boolean pressed) {
        float scaleUp = 1 + scaleFactor;
        float scaleDown = 1 - scaleFactor;
        // The animator is created on first use and then reused, with its values reset before each
        // start.
        if (scaleAnimator == null) {
            scaleAnimator = ValueAnimator.ofFloat(1, scaleUp);
            scaleAnimator.setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
            scaleAnimator.setInterpolator(new LinearInterpolator());
            scaleAnimator.addUpdateListener(new ScaleAnimationListener(this));
        }

        if (pressed) {
            if (this.pressed) {
                return;
            }
            scaleAnimator.setFloatValues(1, scaleUp);
            this.pressed = true;
            scaleAnimator.start();

        } else {
            if (this.pressed == false) {
                return;
            }
            scaleAnimator.setFloatValues(scaleUp, scaleDown, 1);
            this.pressed = false;
            scaleAnimator.start();
        }
    }

    public void playBounce() {
        if (pressed) {
            return;
        }
        float offsetX = view.getScaleX();
        float offsetY = view.getScaleY();
        // Each bounce gets a new animator, leaving the press animator untouched. Setting pressed
        // also makes animateScale(true) return early until the flag is cleared.
        ValueAnimator bounceAnimator = ValueAnimator.ofFloat(0, scaleFactor, 0);

        bounceAnimator.setDuration(view.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        bounceAnimator.setInterpolator(new OvershootInterpolator());
        bounceAnimator.addUpdateListener(new BounceScaleListener(this, offsetX, offsetY));
        bounceAnimator.addListener(new BounceAnimatorListener(this));
        pressed = true;
        bounceAnimator.start();

    }
}
