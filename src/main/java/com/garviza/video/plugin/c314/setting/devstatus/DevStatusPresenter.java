/*
 * Operations, keyed by device id, to read a device's status, set it, and report its online or
 * sleep state.
 */
package com.garviza.video.plugin.c314.setting.devstatus;

import com.velravik.sdk.platform.constant.device.OnlineType;

public interface DevStatusPresenter {

    void getDevStatus(String deviceId);

    void setDevStatus(String deviceId,int status);

    void setSleepStatus(String device_id, OnlineType onlineType);

}
