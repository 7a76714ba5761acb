/*
 * Animation callback for WarnRecordFragment's landscape title bar. It shows the bar while the
 * animation plays, sets its final visibility from visible, and keeps animationLocked true between
 * the start and end callbacks.
 */
package com.zendanor.video.device.videotype;

import android.view.View;
import android.view.animation.Animation;

class WarnRecordTitleBarAnimListener implements Animation.AnimationListener {
    final WarnRecordFragment warnFragment;
    final boolean visible;

    WarnRecordTitleBarAnimListener(WarnRecordFragment warnRecordFragment, boolean visible) {
        this.warnFragment = warnRecordFragment;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animation.setFillAfter(true);
        if (!visible) {
            warnFragment.rlLandTitleBar.setVisibility(View.INVISIBLE);
        } else {
            warnFragment.rlLandTitleBar.setVisibility(View.VISIBLE);
        }
        // The lock is released only here, so an animation that never reaches its end callback
        // leaves it set.
        warnFragment.animationLocked = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Forced visible for a hide too, so the bar stays on screen for the whole animation.
        warnFragment.rlLandTitleBar.setVisibility(View.VISIBLE);
        warnFragment.animationLocked = true;
    }
}
