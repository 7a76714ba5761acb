/*
 * Measures the overall view's horizontal span in window coordinates and stores it as the
 * fragment's panoLeft and panoRight, the bounds PanoTouchListener checks.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;

class PanoBoundsRunnable implements Runnable {
    final SpecialVideoFragment fragment;

    PanoBoundsRunnable(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        fragment.overall.getLocationInWindow(location);
        fragment.panoLeft = location[0];
        // getWidth is 0 until layout has run. Example: a view at x 40 that is 600 wide gives
        // panoLeft 40 and panoRight 640.
        int width = fragment.overall.getWidth();
        fragment.panoRight = fragment.panoLeft + width;
        Log.d("SpecialVideoFragment", "-------pano------------left=" + fragment.panoLeft + ";right=" + fragment.panoRight);
    }
}
