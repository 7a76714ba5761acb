/*
 * Records the panorama image's left and right edges in window coordinates into panoStart and
 * panoEnd, the bounds that OverallTouchListener tests touches against.
 */
package com.garviza.video.plugin.tagpick.control.view;

import com.velravik.sdk.utils.LogUtil;

class OverallLocationRunnable implements Runnable {
    final PaneContainerView container;

    OverallLocationRunnable(PaneContainerView container) {
        this.container = container;
    }

    @Override
    public void run() {
        int[] statusLocation = new int[2];
        // getWidth is zero before layout, so this must run after overall has been laid out. For
        // example, a left edge of 40 and a width of 600 give 40 and 640.
        container.overall.getLocationInWindow(statusLocation);
        container.panoStart = statusLocation[0];
        container.panoEnd = statusLocation[0] + container.overall.getWidth();
        LogUtil.d(PaneContainerView.TAG, "setOnTouch -------pano------------left=" + container.panoStart + ";right=" + container.panoEnd);
    }
}
