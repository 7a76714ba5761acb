/*
 * Reads the overall view's window position and width into the fragment's panoLeft and panoRight,
 * the edges used for panorama touch handling.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;

class PanoLayoutRunnable implements Runnable {
    final SpecialVideoFragment fragment;

    PanoLayoutRunnable(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        fragment.overall.getLocationInWindow(location);
        fragment.panoLeft = location[0];
        // Before layout the width is 0, which would make panoRight equal panoLeft. Example: x 40
        // and width 600 give 40 and 640.
        int width = fragment.overall.getWidth();
        fragment.panoRight = fragment.panoLeft + width;
        Log.d("SpecialVideoFragment", "-------pano------------left=" + fragment.panoLeft + ";right=" + fragment.panoRight);
    }
}
