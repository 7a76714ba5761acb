/*
 * Touch listener for the hot zone that logs each event and passes it to the container's gesture
 * detector.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.view.MotionEvent;
import android.view.View;

import com.velravik.sdk.utils.LogUtil;

class HotZoneTouchListener implements View.OnTouchListener {

    final PaneContainerView container;

    HotZoneTouchListener(PaneContainerView container) {
        this.container = container;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtil.d(PaneContainerView.TAG, "liftUpHotZone onTouch event = " + event);
        // The detector's result is returned, so it decides whether the view consumes this event.
        return container.gestureDetector.onTouchEvent(event);
    }
}
