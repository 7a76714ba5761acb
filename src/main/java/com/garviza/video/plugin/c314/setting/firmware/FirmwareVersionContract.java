/*
 * Requests that load a device's newest and current rom versions for display.
 */
package com.garviza.video.plugin.c314.setting.firmware;

public interface FirmwareVersionContract {
    void fetchNewVersion(String modelId);

    void fetchCurrentVersion(String modelId);
}
