/*
 * One-method callback run with no arguments when an action happens.
 */
package com.zendanor.video.remote;

public interface RemoteActionCallback {
    void onAction();
}
