/*
 * Receives startTalk from both error handlers on code 20181, and stopTalk after a STOP command
 * succeeds.
 */
package com.garviza.video.plugin.ptz;

public interface PtzCallback {
    void startTalk();
    void stopTalk();
}
