/*
 * Listener receiving a boolean flag paired with an integer value.
 */
package com.zendanor.video.callback;

public interface FlagCallback {
    void onFlag(boolean flag, int integer);
}
