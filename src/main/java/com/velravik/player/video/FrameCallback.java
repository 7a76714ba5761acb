/*
 * Receives one frame as a byte array together with an int length.
 */
package com.velravik.player.video;

public interface FrameCallback {

    void onFrame(byte[] frame, int length);
}
