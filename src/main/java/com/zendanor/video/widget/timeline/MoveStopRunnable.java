package com.zendanor.video.widget.timeline;

import com.velravik.sdk.utils.LogUtil;

class MoveStopRunnable implements Runnable {
    final CustomerScrollView scrollView;
    private int lastScrollX;
    MoveStopRunnable(CustomerScrollView listener) {
        scrollView = listener;
        lastScrollX = listener.getScrollX();
    }
    /**
     * When a drag ends and the view rests (it looks again while a fling still moves it), this reports the chosen
     * time with the flag true and plays from it. It also clears isPlayEnd so playback can go on.
     */
    public void run() {
        if (!scrollView.settling) {
            return;
        }
        if (scrollView.getScrollX() != lastScrollX) {
            lastScrollX = scrollView.getScrollX();
            scrollView.postDelayed(this, 100);
            return;
        }
        scrollView.settling = false;
        scrollView.setState(103);
        scrollView.controlListener.onPlayRange(scrollView.curPlayTime, scrollView.recordTime, true);
        scrollView.isPlayEnd = false;
        LogUtil.e("TIMELINE", "ACTION_MOVE stop ");
        scrollView.playChosenTime();
    }
}
