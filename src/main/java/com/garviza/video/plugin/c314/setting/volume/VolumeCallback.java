/*
 * Reports a volume applied to a device id, optionally with the maximum volume.
 */
package com.garviza.video.plugin.c314.setting.volume;

public interface VolumeCallback {
    void onVolumeSet(String deviceId, int volume);

    void onVolumeSetWithMax(String deviceId, int volume, int maxVolume);
}
