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
        // 0, 2 and 1 are MotionEvent.ACTION_DOWN, ACTION_MOVE and ACTION_UP.
        if (event.getAction() == 0) {
            activity.mNestedScrollView.requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == 2) {
            activity.mNestedScrollView.requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == 1) {
            activity.mNestedScrollView.requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
