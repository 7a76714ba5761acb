/*
 * Contract for starting a firmware update check and for postponing its prompt.
 */
package com.garviza.video.plugin.c314.setting.firmware;

public interface FirmwareNotifier {

   void checkFirmwareVersion(String modelId);

   void remindLater(String modelId, String version);

}
