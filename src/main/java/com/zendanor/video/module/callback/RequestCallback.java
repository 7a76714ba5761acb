package com.zendanor.video.module.callback;

/**
 * Callback of a player data request (BasePlayer.onDataReceived).
 */
public interface RequestCallback {
}
