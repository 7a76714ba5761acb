/*
 * Records the horizontal span of the fragment's overall view in window coordinates. Left comes
 * from getLocationInWindow, and right is left plus the view's width.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;

/**
 * 获取 overall 在窗口中的左右边界
 */
public class OverallLocationRunnable implements Runnable {
    final SpecialVideoFragment fragment;

    public OverallLocationRunnable(SpecialVideoFragment specialVideoFragment) {

        this.fragment=specialVideoFragment ;

    }

    @Override
    public void run() {
        int[] iArr = new int[2];
        this.fragment.overall.getLocationInWindow(iArr);
        this.fragment.overallLeft = iArr[0];
        // Example: a view at window x = 40 with width 300 gives overallLeft 40 and overallRight
        // 340.
        this.fragment.overallRight = this.fragment.overallLeft + this.fragment.overall.getWidth();
    }
}
