/*
 * Contract for maintenance actions on one device channel: formatting its SD card, resetting,
 * rebooting, and cancelling the pending subscription.
 */
package com.zendanor.video.settings.configure.init.maintenance;

public interface DeviceMaintenance {
    void showError(String errMsg);

    void formatSdCard(String devId, int chanel);

    void resetDevice(String devId, int chanel);

    void rebootDevice(String devId, int chanel);

    /**
     * 取消订阅
     */
    void cancel();
}
