package com.zendanor.video.device.videotype;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the fade-out of the mobile-network tip: the tip is taken out of the layout and its alpha
 * restored, so the next fade-in starts from a visible view.
 */
class MobileTipDismissListener extends AnimatorListenerAdapter {
    final View mobileTip;

    MobileTipDismissListener(CloudAndSdFragment fragment) {
        this.mobileTip = fragment.mobileTipRl;
    }

    MobileTipDismissListener(WarnRecordFragment fragment) {
        this.mobileTip = fragment.mobileTipRl;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mobileTip.setVisibility(View.GONE);
        mobileTip.setAlpha(1.0f);
    }
}
