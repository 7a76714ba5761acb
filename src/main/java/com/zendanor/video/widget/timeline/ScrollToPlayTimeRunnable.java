/*
 * Scrolls the timeline horizontally to the current play time, keeping the vertical scroll, then
 * logs the values it used.
 */
package com.zendanor.video.widget.timeline;

import com.velravik.sdk.utils.LogUtil;

class ScrollToPlayTimeRunnable implements Runnable {
    final ScaleChangeHandler handler;

    ScrollToPlayTimeRunnable(ScaleChangeHandler handler) {
        this.handler = handler;
    }

    public void run() {
        CustomerScrollView timeListener = handler.scrollView;
        // Takes the play time as a fraction of a day, times rate and baseWidth: 21600000 ms with
        // rate 2 and baseWidth 1000 gives 0.25 * 2 * 1000 = 500 px.
        timeListener.scrollTo((int) (timeListener.curPlayTime / (float) (24 * 3600 * 1000) * handler.scrollView.rate * handler.scrollView.baseWidth), handler.scrollView.getScrollY());
        LogUtil.e("TIMELINE", "LARGE3 :  mRate = "
                + handler.scrollView.rate + ";mWidth = " + handler.scrollView.baseWidth+";timeline width = "+handler.scrollView.timeline.getWidth()
                + ";mCurPlaytime=" + handler.scrollView.curPlayTime + ";scrollX = " +  handler.scrollView.getScrollX());
    }
}
