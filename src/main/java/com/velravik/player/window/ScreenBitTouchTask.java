/*
 * Repeats a held touch's PTZ move on the screen bit until downTime ms have passed since the last
 * tap, then stops PTZ. It does nothing while ptzActive is set.
 */
package com.velravik.player.window;

import android.view.MotionEvent;

class ScreenBitTouchTask implements Runnable {

    final ScreenBit screenBit;
    final long downTime;
    final MotionEvent event;

    ScreenBitTouchTask(ScreenBit screenBit, long downTime, MotionEvent event) {
        this.screenBit = screenBit;
        this.downTime = downTime;
        this.event = event;
    }

    @Override
    public void run() {
        if (screenBit.ptzActive) {
            return;
        }
        // With downTime 500, a run 300 ms after the tap moves and posts itself again, while a run
        // at 600 ms stops PTZ.
        if (System.currentTimeMillis() - screenBit.lastTapTime > downTime) {
            screenBit.touchHandler.stopPtz();
        } else {
            screenBit.touchHandler.handleMove(event);
            screenBit.postDelayedLongPress(event, downTime);
        }
    }
}
