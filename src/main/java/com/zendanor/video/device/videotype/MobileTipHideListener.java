package com.zendanor.video.device.videotype;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the fade-out of the live screen's mobile-network tip: hides it and restores its alpha.
 */
class MobileTipHideListener extends AnimatorListenerAdapter {
    final LiveVideoFragment fragment;

    MobileTipHideListener(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.mobileTipRl.setVisibility(View.GONE);
        fragment.mobileTipRl.setAlpha(1.0f);
    }
}
