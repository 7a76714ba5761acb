/*
 * Sets a view's final visibility when an animation ends. visible true gives View.VISIBLE (0) and
 * false gives View.GONE (8), so a hide animation takes the view out of layout instead of only
 * making it invisible.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;
import android.view.animation.Animation;

class VisibilityAnimationListener implements Animation.AnimationListener {
    final SpecialVideoFragment fragment;
    final boolean visible;
    final View view;

    VisibilityAnimationListener(SpecialVideoFragment fragment, View view, boolean visible) {
        this.fragment = fragment;
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(this.visible ? 0 : 8);
    }

    /**
     * Start and repeat need no action, because only the end state is applied.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
