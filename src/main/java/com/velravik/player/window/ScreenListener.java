/*
 * Callbacks for a change of screen index and for a reset.
 */
package com.velravik.player.window;

public interface ScreenListener {

    void onScreenChanged(int screenIndex);

    void reset();
}
