package com.velravik.sdk.device;

/**
 * Receives the SDK's debug log lines.
 */
public interface OnDebugListener {
    void onDebug(String msg);
}
