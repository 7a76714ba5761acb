package com.garviza.video.plugin.tagpick.control.view;

import android.view.View;

/**
 * Hides the one-time pane tip that showFirstPaneTip put up.
 */
class HideFirstTipRunnable implements Runnable {
    final PaneContainerView container;

    HideFirstTipRunnable(PaneContainerView container) {
        this.container = container;
    }

    @Override
    public void run() {
        container.tvFirstShowPaneTip.setVisibility(View.GONE);
    }
}
