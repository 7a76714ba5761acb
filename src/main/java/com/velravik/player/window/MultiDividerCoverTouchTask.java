/*
 * Repeats a held touch's PTZ move on the cover until downTime ms have passed since the last tap,
 * then stops PTZ. It does nothing while ptzActive is set.
 */
package com.velravik.player.window;

import android.view.MotionEvent;

class MultiDividerCoverTouchTask implements Runnable {

    final MultiDividerCover cover;
    final long downTime;
    final MotionEvent event;

    MultiDividerCoverTouchTask(MultiDividerCover cover, long downTime, MotionEvent event) {
        this.cover = cover;
        this.downTime = downTime;
        this.event = event;
    }

    @Override
    public void run() {
        if (cover.ptzActive) {
            return;
        }
        // With downTime 500, a run 300 ms after the tap moves and schedules itself again, while a
        // run at 600 ms stops PTZ.
        if (System.currentTimeMillis() - cover.lastTapTime > downTime) {
            cover.touchHandler.stopPtz();
        } else {
            cover.touchHandler.handleMove(event);
            cover.scheduleDelayedAction(event, downTime);
        }
    }
}
