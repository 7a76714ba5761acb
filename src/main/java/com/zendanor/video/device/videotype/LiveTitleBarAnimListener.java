/*
 * Animation callback for LiveVideoFragment's landscape title bar. It shows the bar when the
 * animation starts, sets the bar's final visibility from visible, and holds the fragment's
 * barsAnimating flag true from start to end.
 */
package com.zendanor.video.device.videotype;

import android.view.View;
import android.view.animation.Animation;

class LiveTitleBarAnimListener implements Animation.AnimationListener {
    final LiveVideoFragment liveFragment;
    final boolean visible;

    LiveTitleBarAnimListener(LiveVideoFragment liveVideoFragment, boolean visible) {
        this.liveFragment = liveVideoFragment;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animation.setFillAfter(true);
        // When visible is false this was a hide animation; INVISIBLE keeps the bar's layout space,
        // so neighbouring views do not shift.
        if (!visible) {
            liveFragment.rlLandTitleBar.setVisibility(View.INVISIBLE);
        } else {
            liveFragment.rlLandTitleBar.setVisibility(View.VISIBLE);
        }
        liveFragment.barsAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Forced visible for both show and hide, so the bar is on screen for the whole animation
        // whatever its prior state.
        liveFragment.rlLandTitleBar.setVisibility(View.VISIBLE);
        liveFragment.barsAnimating = true;
    }
}
