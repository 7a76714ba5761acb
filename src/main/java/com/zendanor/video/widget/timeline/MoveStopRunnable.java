package com.zendanor.video.widget.timeline;

import com.velravik.sdk.utils.LogUtil;

class MoveStopRunnable implements Runnable {
    final CustomerScrollView scrollView;
    MoveStopRunnable(CustomerScrollView listener) {
        scrollView = listener;
    }
    /**
     * When a drag ends, this reports the chosen time with the flag true. It also clears isPlayEnd
     * so playback can go on.
     */
    public void run() {
        scrollView.setState(103);
        scrollView.controlListener.onPlayRange(scrollView.curPlayTime, scrollView.recordTime, true);
        scrollView.isPlayEnd = false;
        LogUtil.e("TIMELINE", "ACTION_MOVE stop ");
    }
}
