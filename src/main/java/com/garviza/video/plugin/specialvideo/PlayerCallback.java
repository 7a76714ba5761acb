/*
 * Contract for asking whether a player is playing or locked, and for releasing it.
 */
package com.garviza.video.plugin.specialvideo;

public interface PlayerCallback {

    boolean isPlaying();

    boolean isLocked();

    void release();
}
