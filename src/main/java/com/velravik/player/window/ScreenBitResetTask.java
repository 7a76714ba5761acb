/*
 * Runnable that stops the screen bit's PTZ movement through its touch handler.
 */
package com.velravik.player.window;

class ScreenBitResetTask implements Runnable {

    final ScreenBit screenBit;

    ScreenBitResetTask(ScreenBit screenBit) {
        this.screenBit = screenBit;
    }

    @Override
    public void run() {
        screenBit.touchHandler.stopPtz();
    }
}
