/*
 * Listener receiving a single integer result.
 */
package com.zendanor.video.callback;

public interface IntCallback {
    void onResult(int integer);
}
