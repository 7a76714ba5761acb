/*
 * Gesture listener for the lift-up hot zone. An upward fling is forwarded to the included fragment
 * when that fragment is a SpecialVideoFragment2, and nothing else is handled.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment2;
import com.velravik.sdk.utils.LogUtil;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    final PaneContainerView container;

    FlingGestureListener(PaneContainerView container) {
        super();
        this.container = container;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        LogUtil.d(PaneContainerView.TAG, "liftUpHotZone onFling velocityX = " + velocityX + " velocityY = " + velocityY);
        // Screen y grows downward, so a negative velocityY is an upward fling. The instanceof test
        // also rejects a null fragment.
        if (velocityY < 0 && container.includedFragment != null && container.includedFragment instanceof SpecialVideoFragment2) {
            ((SpecialVideoFragment2) container.includedFragment).onOverFirstDrawClick();
        }
        // Returns false, so the fling is not reported as consumed.
        return false;
    }
}
