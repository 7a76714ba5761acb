/*
 * Runnable that scrolls the fragment's video scroll view all the way down when run.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

class ScrollToBottomTask implements Runnable {
    final SpecialVideoFragment fragment;

    ScrollToBottomTask(SpecialVideoFragment specialvideofragment) {
        fragment = specialvideofragment;
    }

    @Override
    public void run() {
        fragment.videoScroll.fullScroll(View.FOCUS_DOWN);
    }
}
