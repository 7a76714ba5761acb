/*
 * Callback that receives a DisplayMode value for each frame it is notified of.
 */
package com.velravik.player.listener;

import app.player.DisplayMode;

public interface FrameListener {
    void onFrame(DisplayMode dmFrame);
}
