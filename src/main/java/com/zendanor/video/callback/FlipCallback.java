/*
 * Listener notified with the new FlipType when flipping changes.
 */
package com.zendanor.video.callback;

import com.velravik.sdk.device.constant.FlipType;

public interface FlipCallback {
    void onFlipChanged(FlipType type);
}
