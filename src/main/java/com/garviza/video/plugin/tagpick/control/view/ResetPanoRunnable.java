package com.garviza.video.plugin.tagpick.control.view;

import com.velravik.sdk.utils.LogUtil;

/**
 * Runs once the panorama strip is laid out again: reads its edges and puts the cover back at the
 * strip's left edge.
 */
class ResetPanoRunnable implements Runnable {
    final PaneContainerView container;

    ResetPanoRunnable(PaneContainerView container) {
        this.container = container;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        container.overall.getLocationInWindow(location);
        container.panoStart = location[0];
        container.panoEnd = location[0] + container.overall.getWidth();
        container.panoOffset = 0;
        container.panoCurrent = 0;
        container.coverOverall.setX(container.panoStart);
        LogUtil.d(PaneContainerView.TAG, "resetPano, left=" + container.panoStart + ";right=" + container.panoEnd);
    }
}
