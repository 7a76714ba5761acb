/*
 * Declares the alarm-settings actions: three set a detection level, two switch person or baby-cry
 * detection on or off, and one loads the current settings, each for a device id and a channel.
 */
package com.zendanor.video.settings.security.presenter;

import com.velravik.sdk.device.constant.AlarmLevel;

public interface AlarmPresenter {

    void setMotionDetection(String deviceID, AlarmLevel level,int channelId);

    void setPersonDetection(String deviceID, boolean enbled,int channelId);

    void setOpensoundDetection(String deviceID, AlarmLevel level,int channelId);

    void setBabyCryDetection(String deviceID, boolean enbled,int channelId);

    void setPirDetection(String deviceID, AlarmLevel level,int channelId);

    void loadAlarm(String deviceID,int channelId);
}
