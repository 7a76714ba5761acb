package com.garviza.video.plugin.tagpick.control.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velravik.sdk.utils.LogUtil;

/**
 * End of the container's show or hide animation. After a show the one-time pane tip is offered.
 */
class ShowAnimListener extends AnimatorListenerAdapter {
    final PaneContainerView container;
    final boolean show;

    ShowAnimListener(PaneContainerView container, boolean show) {
        this.container = container;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LogUtil.d(PaneContainerView.TAG, "container animation end, show=" + show);
        if (show) {
            container.showFirstPaneTip();
        }
    }
}
