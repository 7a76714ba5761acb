/*
 * Callback for keyed value changes and for timed refresh state.
 */
package com.garviza.video.plugin.util;

public interface ValueListener {
    void onValueChanged(String key, Object value);
    void onStateChanged(boolean isRefresh, long time);
}
