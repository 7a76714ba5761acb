package com.garviza.video.plugin.c314.setting.volume;

/**
 * Callbacks the volume presenter reports into. onVolumeError receives -1 when the device is not in the
 * cache.
 */
public interface VolumeView {
    void onVolumeLoaded(int code);
    void onVolumeError(int code);
    void onVolumeSet(int code);
    void onVolumeChanged(int code);
}
