/*
 * View callbacks for showing a device's push duration and a text message.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

public interface PushDurationView {
    void showPushDuration(String deviceId, int pushDuration);

    void showMessage(String msg);
}
