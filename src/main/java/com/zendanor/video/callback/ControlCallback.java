/*
 * Listener for a start signal and for command results with a status.
 */
package com.zendanor.video.callback;

public interface ControlCallback {
    void onStart();
    void onCommand(String command, int status);
}
