package com.zendanor.video.widget.timeline;

import android.view.ScaleGestureDetector;

/**
 * Pinching the timeline zooms it (its rate) between 1 and 48 times the view's width a day, then keeps the play time
 * under the centre.
 */
class ScaleChangeHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    private static final double MIN_RATE = 1;
    private static final double MAX_RATE = 48;

    final CustomerScrollView scrollView;

    ScaleChangeHandler(CustomerScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        double rate = Math.max(MIN_RATE, Math.min(MAX_RATE, scrollView.rate * detector.getScaleFactor()));
        if (rate != scrollView.rate) {
            scrollView.rate = rate;
            scrollView.timeline.requestLayout();
            scrollView.post(new ScrollToPlayTimeRunnable(this));
        }
        return true;
    }
}
