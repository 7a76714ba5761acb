package com.garviza.video.plugin.c314.setting.firmware;

/**
 * hideFirmwareLoading is called once a non-null rom check result arrives.
 */
public interface FirmwareView {

   void showUpgradePrompt(String deviceId, String newVersion, String description);

   void hideFirmwareLoading();
}
