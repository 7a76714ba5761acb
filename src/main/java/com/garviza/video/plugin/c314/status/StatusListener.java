/*
 * Receives the raw integer device status that StatusCallbackRelay forwards.
 */
package com.garviza.video.plugin.c314.status;

public interface StatusListener {
    void onStatusChanged(int status);
}
