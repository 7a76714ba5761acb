/*
 * Animation callback for LiveVideoFragment's landscape command row. It shows rlLandVideoCmd as the
 * animation starts and leaves it VISIBLE or INVISIBLE at the end according to visible; unlike the
 * title-bar listener it touches no flag.
 */
package com.zendanor.video.device.videotype;

import android.view.View;
import android.view.animation.Animation;

class LiveVideoCmdAnimListener implements Animation.AnimationListener {
    final LiveVideoFragment liveFragment;
    final boolean visible;

    LiveVideoCmdAnimListener(LiveVideoFragment liveVideoFragment, boolean visible) {
        this.liveFragment = liveVideoFragment;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animation.setFillAfter(true);
        // INVISIBLE rather than GONE keeps the row's layout space after a hide animation.
        if (!visible) {
            liveFragment.rlLandVideoCmd.setVisibility(View.INVISIBLE);
        } else {
            liveFragment.rlLandVideoCmd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        liveFragment.rlLandVideoCmd.setVisibility(View.VISIBLE);
    }
}
