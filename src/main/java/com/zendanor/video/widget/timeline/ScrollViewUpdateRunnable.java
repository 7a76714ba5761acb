/*
 * Calls the scroll view's updateScroll when run, and holds no other state.
 */
package com.zendanor.video.widget.timeline;

class ScrollViewUpdateRunnable implements Runnable {
    final CustomerScrollView scrollView;

    ScrollViewUpdateRunnable(CustomerScrollView sv) {
        scrollView = sv;
    }

    public void run() {
        scrollView.updateScroll();
    }
}
