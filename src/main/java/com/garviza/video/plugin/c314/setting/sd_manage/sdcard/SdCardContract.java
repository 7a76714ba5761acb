/*
 * SD card operations keyed by device id and channel: status query, format and cancel.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

public interface SdCardContract {
    void cancel();

    void formatSdCard(String str, int i);

    void getSdCardStatus(String str, int i);
}
