/*
 * Swallows touches on the view it is attached to.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final SpecialCloudAndSDFragment1 fragment;

    ConsumeTouchListener(SpecialCloudAndSDFragment1 fragment) {
        this.fragment = fragment;
    }

    // Consumes every touch event
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true for every action, including DOWN, makes this view keep the rest of the
        // gesture.
        return true;
    }
}
