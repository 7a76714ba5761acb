/*
 * Contract for reading and changing a device's gesture call mode.
 */
package com.garviza.video.plugin.c314.setting.gesture;

public interface GestureCallPresenter {
    void fetchMode(String deviceId);

    void setMode(String deviceId, int mode);
}
