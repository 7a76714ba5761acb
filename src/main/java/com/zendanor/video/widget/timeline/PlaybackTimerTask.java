/*
 * Advances the scroll view's shared play time by 1000 ms on each run. While the time stays within
 * endTime, it shows the new time and scrolls the timeline on the UI thread. Once the time passes
 * endTime, it ends playback and reports the range with the flag false.
 */
package com.zendanor.video.widget.timeline;

import android.app.Activity;

import com.garviza.foundation.logger.Log;

import java.util.TimerTask;

class PlaybackTimerTask extends TimerTask {

    final CustomerScrollView scrollView;
    final long endTime;

    PlaybackTimerTask(CustomerScrollView view, long endTime) {
        scrollView = view;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        scrollView.curPlayTime += 1000;
        // The increment comes first, so the time still moves when no record is set.
        if (scrollView.currentRecord == null) {
            return;
        }
        if (scrollView.curPlayTime > endTime) {
            Log.e("CloudAndSDFrag1", "mCurrentPlayTime = "+scrollView.curPlayTime
                    +";mCurretTimeEndTimeOfDay = "+ scrollView.currentRecord.getEndTime());
            scrollView.setState(103);
            scrollView.isPlaying = false;
            scrollView.isPlayEnd = true;
            scrollView.controlListener.onPlayRange(scrollView.curPlayTime, scrollView.recordTime, false);
        } else {
            scrollView.timeTextListener.showTimeText(scrollView.formatTime(scrollView.curPlayTime));
            ((Activity) scrollView.context).runOnUiThread(new ScrollToTimeRunnable(this));
        }

    }
}
