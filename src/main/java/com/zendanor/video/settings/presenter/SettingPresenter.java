/*
 * Operations the device-settings screen asks of its presenter: alarm queries, cloud state,
 * deletion, data clearing and the saved-device list.
 */
package com.zendanor.video.settings.presenter;

/**
 * 管理设备界面的 Presenter 层
 **/
public interface SettingPresenter {
    /**
     * 获取设备是否有报警
     */
    void getAlarm(String deviceId, int channelNumber);

    void setDeviceFlag(String deviceId, boolean isAdd);

    void deleteDevice(String deviceId);

    void clearDeviceData(String deviceId);

    void getHasAlarm(String deviceId);

    void getCloudState(String deviceId);
}
