/*
 * Stops the activity's NestedScrollView from intercepting a gesture on the attached view, and lets
 * it intercept again on finger up.
 */
package com.garviza.video.plugin.c314.nps;

import android.view.MotionEvent;
import android.view.View;

class NpsQATouchListener implements android.view.View.OnTouchListener {
    final NpsQAActivity activity;

    NpsQATouchListener(NpsQAActivity activity) {
        this.activity = activity;
    }

    // keep the outer scroll view from intercepting touches while this view is being dragged
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.mNestedScrollView.requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.mNestedScrollView.requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.mNestedScrollView.requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event to the view's own handling, so this listener only
        // adjusts interception.
        return false;
    }
}
