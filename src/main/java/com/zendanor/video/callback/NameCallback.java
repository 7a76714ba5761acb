/*
 * Listener receiving a single name string.
 */
package com.zendanor.video.callback;

public interface NameCallback {
    void onName(String name);
}
