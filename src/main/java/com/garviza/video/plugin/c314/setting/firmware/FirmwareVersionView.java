/*
 * Display side of the version screen, fed by the presenter's callbacks on the main thread.
 */
package com.garviza.video.plugin.c314.setting.firmware;

public interface FirmwareVersionView {
    void showNewVersion(String romVersion);

    void showCurrentVersion(String currentVersion);
}
