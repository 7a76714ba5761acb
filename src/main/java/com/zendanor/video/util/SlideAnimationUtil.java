/*
 * Plays a slide-in or slide-out animation resource on a view and sets its visibility to match. It
 * can report animation events to a listener through a wrapper that tolerates null. The shorter
 * overload passes no listener.
 */
package com.zendanor.video.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.garviza.video.plugin.R;

public class SlideAnimationUtil {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_LEFT = 3;

    public static void slideView(Context context, View view,
                                 boolean enter, int direction) {

        slideView(context, view, enter, direction, null);
    }

    /**
     * Create the animation for entering the screen/ exiting the screen
     * with specified orientation.
     */
    public static void slideView(Context context, View view,
                                 boolean enter, int direction, Animation.AnimationListener listener) {
        // A missing view or context makes the call do nothing, and no listener callback fires.
        if (view == null || context == null) {
            return;
        }
        if (enter) {
            Animation slideIn = null;
            // Any direction other than right, bottom or left, including out-of-range values, falls
            // back to the top animation.
            if (direction == DIRECTION_RIGHT) {
                slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
            } else if (direction == DIRECTION_BOTTOM) {
                slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
            } else if (direction == DIRECTION_LEFT) {
                slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
            } else {
                slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
            }
            view.startAnimation(slideIn);
            view.setVisibility(View.VISIBLE);
            // Callbacks fire during later drawing on the same thread, so attaching the listener
            // after startAnimation still delivers them.
            slideIn.setAnimationListener(new AnimationListenerForwarder(listener));
        } else {
            Animation slideOut = null;
            if (direction == DIRECTION_RIGHT) {
                slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_right);
            } else if (direction == DIRECTION_BOTTOM) {
                slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom);
            } else if (direction == DIRECTION_LEFT) {
                slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
            } else {
                slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_top);
            }
            view.startAnimation(slideOut);
            // The view is hidden at once. A parent still draws a child that has an animation
            // attached, so the slide-out stays visible until it ends.
            view.setVisibility(View.GONE);
            slideOut.setAnimationListener(new AnimationListenerDelegate(listener));
        }
    }
}
