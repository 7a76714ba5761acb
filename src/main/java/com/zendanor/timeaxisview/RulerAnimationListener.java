/*
 * Makes the TimeRuler's blinking strip pulse. Each animator frame is stored as animAlpha. The view
 * is invalidated only when more than 48 ms have passed since drawBlinkIndicator set lastDrawTime.
 */
package com.zendanor.timeaxisview;

import android.animation.ValueAnimator;
import android.os.SystemClock;

class RulerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final TimeRuler ruler;

    RulerAnimationListener(TimeRuler ruler) {
        this.ruler = ruler;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ruler.animAlpha = (float) animation.getAnimatedValue();
        // Redraw at most every 48 ms.
        if (SystemClock.elapsedRealtime() > ruler.lastDrawTime + 48L) {
            ruler.axisView.invalidate();
        }
    }
}
