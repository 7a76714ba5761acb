/*
 * Animation callback for WarnRecordFragment's landscape command row. It shows rlLandVideoCmd as
 * the animation starts and leaves it VISIBLE or INVISIBLE at the end according to visible; no lock
 * flag is involved.
 */
package com.zendanor.video.device.videotype;

import android.view.View;
import android.view.animation.Animation;

class WarnRecordVideoCmdAnimListener implements Animation.AnimationListener {
    final WarnRecordFragment warnFragment;
    final boolean visible;

    WarnRecordVideoCmdAnimListener(WarnRecordFragment warnRecordFragment, boolean visible) {
        this.warnFragment = warnRecordFragment;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animation.setFillAfter(true);
        // INVISIBLE rather than GONE keeps the row's layout space after a hide, so neighbouring
        // views do not move.
        if (!visible) {
            warnFragment.rlLandVideoCmd.setVisibility(View.INVISIBLE);
        } else {
            warnFragment.rlLandVideoCmd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        warnFragment.rlLandVideoCmd.setVisibility(View.VISIBLE);
    }
}
