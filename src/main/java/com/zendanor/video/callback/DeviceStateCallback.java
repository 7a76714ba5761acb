/*
 * Listener for player connection, errors with code and message, text messages, named events and
 * closing, each reported with the PlayerState.
 */
package com.zendanor.video.callback;

import com.velravik.player.listener.PlayerState;

public interface DeviceStateCallback {
    void onConnected(PlayerState state);
    void onError(PlayerState state, int errorCode, String errorMsg);
    void onMessage(PlayerState state, String msg);
    void onEvent(String event, PlayerState state);
    void onClosed(PlayerState state);
}
